/*
 * Holds a photo type as a plain bean with an int id and two type strings, each behind its own
 * getter and setter.
 */
package photoType;

/**
 * One row of the photo_type table, as the consult classes read and show it.
 */
public class PhotoType {
	int id;
	String type;
	String type_EN;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType_EN() {
		return type_EN;
	}

	public void setType_EN(String type_EN) {
		this.type_EN = type_EN;
	}
}
