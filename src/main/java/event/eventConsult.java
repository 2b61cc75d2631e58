/*
 * Declares an empty eventConsult class in the event package, with no members.
 */
package event;

public class eventConsult {

}
