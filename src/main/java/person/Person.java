/*
 * Holds a person as a plain bean of fifteen fields, each read and written only through its own
 * getter and setter. Dates are kept as strings, and the boolean flags use get rather than is
 * accessors.
 */
package person;

/**
 * One row of the person table, as the consult classes read and show it.
 */
public class Person {
	int id;
	String name;
	String username;
	/**
	 * The row table from personConsult.getPersons shows this column as ******** rather than the
	 * stored text, as personConsultTest checks.
	 */
	String password;
	String surname;
	/**
	 * personConsultTest passes the birth and exams dates through personConsult.controlDate, which
	 * turns a bad or missing date into 1900-01-01.
	 */
	String birth_date;
	/**
	 * The boolean getters are named getTeam, getActive and getSonkal_member rather than isTeam and
	 * so on. JavaBeans introspection accepts a get name for a boolean, so the property is still
	 * found.
	 */
	boolean team;
	String note;
	String note_EN;
	boolean active;
	boolean sonkal_member;
	int id_rank;
	String exams_date;
	String dan_number;
	String portrait;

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

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getBirth_date() {
		return birth_date;
	}

	public void setBirth_date(String birth_date) {
		this.birth_date = birth_date;
	}

	public boolean getTeam() {
		return team;
	}

	public void setTeam(boolean team) {
		this.team = team;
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

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean getSonkal_member() {
		return sonkal_member;
	}

	public void setSonkal_member(boolean sonkal_member) {
		this.sonkal_member = sonkal_member;
	}

	public int getId_rank() {
		return id_rank;
	}

	public void setId_rank(int id_rank) {
		this.id_rank = id_rank;
	}

	public String getExams_date() {
		return exams_date;
	}

	public void setExams_date(String exams_date) {
		this.exams_date = exams_date;
	}

	public String getDan_number() {
		return dan_number;
	}

	public void setDan_number(String dan_number) {
		this.dan_number = dan_number;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
}
