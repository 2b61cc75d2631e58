/*
 * Holds an event type as a plain bean with an int id and two name strings, each reached through
 * its own getter and setter.
 */
package eventType;

/**
 * One row of the event_type table, as the consult classes read and show it.
 */
public class EventType {
	int id;
	String name;
	String name_EN;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_EN() {
		return name_EN;
	}

	public void setName_EN(String name_EN) {
		this.name_EN = name_EN;
	}
}
