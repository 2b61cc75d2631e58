/*
 * Holds a pattern as a plain bean: an id, a name and a description in two forms each, and four int
 * fields, each read and written only through its own getter and setter. The int fields stay 0
 * until a setter runs, because Java gives unset int fields that value.
 */
package pattern;

/**
 * One row of the pattern table, as the consult classes read and show it.
 */
public class Pattern {
	int id;
	String name;
	String name_EN;
	String description;
	String description_EN;
	/**
	 * Its accessors are spelled getId_Rank and setId_Rank, with a capital R unlike the field, so
	 * bean code that looks for getId_rank would not find them.
	 */
	int id_rank;
	int diagram_id_number;
	int diagram_rows;
	int diagram_columns;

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

	public int getId_Rank() {
		return id_rank;
	}

	public void setId_Rank(int id_rank) {
		this.id_rank = id_rank;
	}

	public int getDiagram_Id_Number() {
		return diagram_id_number;
	}

	public void setDiagram_Id_Number(int diagram_id_number) {
		this.diagram_id_number = diagram_id_number;
	}

	public int getDiagram_Rows() {
		return diagram_rows;
	}

	public void setDiagram_Rows(int diagram_rows) {
		this.diagram_rows = diagram_rows;
	}

	public int getDiagram_Columns() {
		return diagram_columns;
	}

	public void setDiagram_Columns(int diagram_columns) {
		this.diagram_columns = diagram_columns;
	}
}
