/*
 * Holds a category as a plain bean: an int id and two description strings, each read and written
 * only through its own getter and setter.
 */
package category;

/**
 * One row of the category table, as the consult classes read and show it.
 */
public class Category {
	int id;
	String description;
	String description_EN;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
