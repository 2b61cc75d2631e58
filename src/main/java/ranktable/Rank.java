/*
 * Holds a rank as a plain bean with an int id, two colour strings and a rank name. Note that
 * colour_en is lower case, unlike the _EN fields of the other beans.
 */
package ranktable;

/**
 * One row of the rank table, as the consult classes read and show it.
 */
public class Rank {
	int id;
	String colour;
	String colour_en;
	String rank_name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getColour() {
		return colour;
	}

	public void setColour(String colour) {
		this.colour = colour;
	}

	public String getColour_en() {
		return colour_en;
	}

	public void setColour_en(String colour_en) {
		this.colour_en = colour_en;
	}

	public String getRank_name() {
		return rank_name;
	}

	public void setRank_name(String rank_name) {
		this.rank_name = rank_name;
	}
}
