/*
 * Holds a technique as a bean with an id, a name, a description and a note in two forms each, and
 * a show_in_list flag. Unlike the other row beans, its fields are public, so code can set them
 * directly as well as through the setters.
 */
package technique;

/**
 * One row of the technique table, as the consult classes read and show it.
 */
public class Technique {
	public int id;
	public String name;
	public String name_EN;
	public String description;
	public String description_EN;
	public String note;
	public String note_EN;
	/**
	 * Read through getShow_in_list rather than isShow_in_list. JavaBeans introspection accepts
	 * either name for a boolean.
	 */
	public boolean show_in_list;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription_EN() {
		return description_EN;
	}

	public void setDescription_EN(String description_EN) {
		this.description_EN = description_EN;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote_EN() {
		return note_EN;
	}

	public void setNote_EN(String note_EN) {
		this.note_EN = note_EN;
	}

	public boolean getShow_in_list() {
		return show_in_list;
	}

	public void setShow_in_list(boolean show_in_list) {
		this.show_in_list = show_in_list;
	}
}
