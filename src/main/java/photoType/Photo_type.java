/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package photoType;

public class Photo_type {
}
