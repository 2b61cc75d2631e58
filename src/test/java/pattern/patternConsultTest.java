/*
 * Checks patternConsult against the live database. make creates a pattern with unique names and
 * the numbers 1 to 4, then returns its id via Db.id, and each test checks the returned HTML or the
 * stored columns. listOfRanks is checked against a rank added through rankConsult.
 */
package pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ranktable.rankConsult;
import testdb.Db;

public class patternConsultTest {
	String name = Db.unique("pattern ");
	String name_EN = Db.unique("pattern EN ");

	int make() throws Exception {
		// The last four arguments land in id_rank, diagram_id_number, diagram_rows and
		// diagram_columns in that order, as the update and create tests read them back as 1, 7
		// after update, 3 and 4.
		patternConsult.patternCreate(name, name_EN, "description", "description EN", 1, 2, 3, 4);
		return Db.id("pattern", "name", name);
	}

	@Test
	public void getPatternsShowsTheRows() throws Exception {
		make();
		assertTrue(patternConsult.getPatterns().contains("<td>" + name + "</td>"));
	}

	@Test
	public void findPatternsGivesTheEditChoice() throws Exception {
		int id = make();
		String other = Db.unique("pattern ");
		// A second row with a different name and an empty name_EN, so the search by name_EN must
		// leave it out.
		patternConsult.patternCreate(other, "", "", "", -1, -1, -1, -1);
		String found = patternConsult.findPatterns(-1, "", name_EN, "", "", -1, -1, -1, -1);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editPattern.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
		assertFalse(found.contains(other));
	}

	@Test
	public void patternUpdateKeepsTheBlankFields() throws Exception {
		int id = make();
		// Blank strings and -1 keep the stored values. Only name_EN and diagram_id_number (to 7)
		// change, while id_rank stays 1 and diagram_rows stays 3.
		patternConsult.patternUpdate(id, "", "changed", "", "", -1, 7, -1, -1);
		assertEquals(name, Db.value("pattern", "name", id));
		assertEquals("changed", Db.value("pattern", "name_EN", id));
		assertEquals("1", Db.value("pattern", "id_rank", id));
		assertEquals("7", Db.value("pattern", "diagram_id_number", id));
		assertEquals("3", Db.value("pattern", "diagram_rows", id));
	}

	@Test
	public void patternCreateNeedsNameOrDescription() throws Exception {
		assertEquals("4", Db.value("pattern", "diagram_columns", make()));
		// With name and description empty, patternCreate must insert nothing even though name_EN
		// and all four numbers are given.
		patternConsult.patternCreate("", name_EN + "x", "", "", 1, 2, 3, 4);
		assertEquals(-1, Db.id("pattern", "name_EN", name_EN + "x"));
	}

	@Test
	public void patternDeleteShowsThenDeletes() throws Exception {
		int first = make();
		name = Db.unique("pattern ");
		String[] ids = { "" + first, "" + make() };
		String preview = patternConsult.patternDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + name + "</td>"));
		assertTrue(preview.contains("action=\"deletePattern.jsp\""));
		assertEquals(name_EN, Db.value("pattern", "name_EN", first));
		int open = Db.connections();
		assertEquals("Save Succesfull", patternConsult.patternDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("pattern", "name_EN", first));
		assertEquals(-1, Db.id("pattern", "name", name));
	}

	@Test
	public void listOfRanksOffersEachRank() throws Exception {
		String colour = Db.unique("colour ");
		rankConsult.rankCreate(colour, "", "");
		String select = patternConsult.listOfRanks();
		assertTrue(select.contains("<select name =\"id_rank\""));
		assertTrue(select.contains("<option value=\"" + Db.id("rank", "colour", colour) + "\"> " + colour));
	}
}
