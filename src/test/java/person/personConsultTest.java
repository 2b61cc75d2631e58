/*
 * Checks personConsult against the live database. make creates a person with a unique username
 * through personCreate, feeding both dates through controlDate, and returns the id Db.id finds by
 * username. The tests then check the HTML tables and forms, which stored columns change, and how
 * controlDate treats good and bad dates.
 */
package person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ranktable.rankConsult;
import testdb.Db;

public class personConsultTest {
	String name = Db.unique("name ");
	String username = Db.unique("user ");

	int make() throws Exception {
		// The birth date passes through controlDate unchanged, while the empty exams date becomes
		// 1900-01-01, which personCreateNeedsAUsername reads back.
		personConsult.personCreate(name, username, "secret", "surname", personConsult.controlDate("2002-03-31"), true,
				"note", "note EN", false, true, 1, personConsult.controlDate(""), "dan", "portrait");
		return Db.id("person", "username", username);
	}

	@Test
	public void getPersonsShowsTheRows() throws Exception {
		make();
		assertTrue(personConsult.getPersons().contains("<td>" + name + "</td><td>" + username + "</td><td>********</td>"));
	}

	@Test
	public void findPersonsGivesTheEditChoice() throws Exception {
		int id = make();
		// Keeps the first username, then makes a second person with a new one, so the search must
		// return only the first id.
		String first = username;
		username = Db.unique("user ");
		int other = make();
		String found = personConsult.findPersons(-1, "", first, "", "", "", false, "", "", false, false, -1, "", "", "");
		assertTrue(found.startsWith("<form method=\"post\" action=\"editPerson.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
		assertFalse(found.contains("value=\"" + other + "\""));
	}

	@Test
	public void personUpdateKeepsTheBlankFields() throws Exception {
		int id = make();
		// Blank strings and -1 leave stored values alone, but the booleans are written as given.
		// active was false from make and reads true afterwards.
		personConsult.personUpdate(id, "", "", "", "", "", true, "", "", true, true, -1, "", "", "changed");
		assertEquals(name, Db.value("person", "name", id));
		assertEquals("2002-03-31", Db.value("person", "birth_date", id));
		assertEquals("1", Db.value("person", "id_rank", id));
		assertEquals("true", Db.value("person", "active", id));
		assertEquals("changed", Db.value("person", "portrait", id));
	}

	@Test
	public void personCreateNeedsAUsername() throws Exception {
		assertEquals("1900-01-01", Db.value("person", "exams_date", make()));
		// An empty username must stop personCreate, so no row may carry this name.
		personConsult.personCreate(name + "x", "", "secret", "surname", "1900-01-01", true, "", "", true, true, 1,
				"1900-01-01", "", "");
		assertEquals(-1, Db.id("person", "name", name + "x"));
	}

	@Test
	public void personDeleteShowsEachValueUnderItsHeading() throws Exception {
		int first = make();
		username = Db.unique("user ");
		String[] ids = { "" + first, "" + make() };
		String preview = personConsult.personDelete(ids, false);
		assertTrue(preview.contains("<tr><td>" + ids[1] + "</td><td>" + name + "</td><td>" + username + "</td>"));
		assertTrue(preview.contains("action=\"deletePerson.jsp\""));
		assertEquals(name, Db.value("person", "name", first));
		// Taken before the real delete, so an equal count afterwards shows that personDelete
		// closed its connection.
		int open = Db.connections();
		assertEquals("Save Succesfull", personConsult.personDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("person", "name", first));
		assertEquals(-1, Db.id("person", "username", username));
	}

	@Test
	public void listOfRanksOffersEachRank() throws Exception {
		String colour = Db.unique("colour ");
		rankConsult.rankCreate(colour, "", "");
		String select = personConsult.listOfRanks();
		assertTrue(select.startsWith("<select name =\"id_rank\""));
		assertTrue(select.contains("<option value=\"" + Db.id("rank", "colour", colour) + "\"> " + colour));
	}

	@Test
	public void controlDateKeepsAGoodDateOnly() {
		// controlDate trims the spaces and keeps a dash-separated date that exists. It gives
		// 1900-01-01 for slashes, for month 13 and for null.
		assertEquals("2002-03-31", personConsult.controlDate(" 2002-03-31 "));
		assertEquals("1900-01-01", personConsult.controlDate("2002/03/31"));
		assertEquals("1900-01-01", personConsult.controlDate("2002-13-01"));
		assertEquals("1900-01-01", personConsult.controlDate(null));
	}
}
