/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package photo_type;

public class Photo_type {
}
