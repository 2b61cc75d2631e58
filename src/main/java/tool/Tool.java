/*
 * Holds a tool as a plain bean: an int id plus a name and a description in two forms each, with
 * one getter and one setter per field. Unset strings stay null and the id stays 0 until set.
 */
package tool;

/**
 * One row of the tool table, as the consult classes read and show it.
 */
public class Tool {
	int id;
	String name;
	String name_EN;
	String description;
	String description_EN;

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
}
