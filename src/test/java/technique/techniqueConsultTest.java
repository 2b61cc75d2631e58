/*
 * Checks technique.techniqueConsult against the live database. make creates a technique with
 * unique names and show_in_list true, then returns its id via Db.id. Each test checks the returned
 * HTML forms and tables or the stored columns, including how the boolean flag is written.
 */
package technique;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class techniqueConsultTest {
	String name = Db.unique("technique ");
	String name_EN = Db.unique("technique EN ");

	int make() throws Exception {
		techniqueConsult.techniqueCreate(name, name_EN, "description", "description EN", "note", "note EN", true);
		return Db.id("technique", "name", name);
	}

	@Test
	public void getTechniquesShowsTheRows() throws Exception {
		make();
		assertTrue(techniqueConsult.getTechniques().contains("<td>" + name + "</td>"));
	}

	@Test
	public void findTechniquesGivesTheEditChoice() throws Exception {
		int id = make();
		String other = Db.unique("technique ");
		// A second technique with an empty name_EN, so the search by name_EN must leave it out of
		// the form.
		techniqueConsult.techniqueCreate(other, "", "", "", "", "", false);
		String found = techniqueConsult.findTechniques(-1, "", name_EN, "", "", "", "", false);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editTechnique.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
		assertFalse(found.contains(other));
	}

	@Test
	public void techniqueUpdateKeepsTheBlankFieldsAndWritesTheFlag() throws Exception {
		int id = make();
		// Blank strings keep the stored text, but show_in_list is written as given, turning the
		// true from make into false.
		techniqueConsult.techniqueUpdate(id, "", "", "changed", "", "", "", false);
		assertEquals(name, Db.value("technique", "name", id));
		assertEquals("changed", Db.value("technique", "description", id));
		assertEquals("description EN", Db.value("technique", "description_EN", id));
		assertEquals("false", Db.value("technique", "show_in_list", id));
	}

	@Test
	public void techniqueCreateNeedsAName() throws Exception {
		assertEquals("true", Db.value("technique", "show_in_list", make()));
		// An empty name must stop techniqueCreate even though name_EN is set.
		techniqueConsult.techniqueCreate("", name_EN + "x", "", "", "", "", true);
		assertEquals(-1, Db.id("technique", "name_EN", name_EN + "x"));
	}

	@Test
	public void techniqueDeleteShowsThenDeletes() throws Exception {
		int first = make();
		name = Db.unique("technique ");
		String[] ids = { "" + first, "" + make() };
		String preview = techniqueConsult.techniqueDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + name + "</td>"));
		// make stores show_in_list as true, and the preview must print it as the text true.
		assertTrue(preview.contains("<td>true</td>"));
		assertTrue(preview.contains("action=\"deleteTechnique.jsp\""));
		assertEquals(name_EN, Db.value("technique", "name_EN", first));
		// Counted before the real delete, so the count after it shows that techniqueDelete closed
		// its connection.
		int open = Db.connections();
		assertEquals("Save Succesfull", techniqueConsult.techniqueDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("technique", "name_EN", first));
		assertEquals(-1, Db.id("technique", "name", name));
	}
}
