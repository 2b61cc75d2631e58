/*
 * Checks toolConsult against the live database. make adds a tool with unique name strings through
 * toolCreate and returns its id via Db.id, and each test then checks the returned HTML or the
 * stored columns of tool.
 */
package tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class toolConsultTest {
	String name = Db.unique("tool ");
	String name_EN = Db.unique("tool EN ");

	int make() throws Exception {
		toolConsult.toolCreate(name, name_EN, "description", "description EN");
		return Db.id("tool", "name", name);
	}

	@Test
	public void getToolsShowsTheRows() throws Exception {
		make();
		assertTrue(toolConsult.getTools().contains("<td>" + name + "</td>"));
	}

	@Test
	public void findToolsGivesTheEditChoice() throws Exception {
		int id = make();
		String found = toolConsult.findTools(-1, "", name_EN, "", "");
		assertTrue(found.startsWith("<form method=\"post\" action=\"editTool.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
	}

	@Test
	public void toolUpdateKeepsTheBlankFields() throws Exception {
		int id = make();
		// Only description gets a new value; the blank name, name_EN and description_EN keep what
		// make stored.
		toolConsult.toolUpdate(id, "", "", "changed", "");
		assertEquals(name, Db.value("tool", "name", id));
		assertEquals("changed", Db.value("tool", "description", id));
		assertEquals("description EN", Db.value("tool", "description_EN", id));
	}

	@Test
	public void toolCreateNeedsNameOrDescription() throws Exception {
		assertTrue(make() > 0);
		// With name and description empty, toolCreate must insert nothing, although name_EN is
		// set.
		toolConsult.toolCreate("", name_EN + "x", "", "");
		assertEquals(-1, Db.id("tool", "name_EN", name_EN + "x"));
	}

	@Test
	public void toolDeleteShowsThenDeletes() throws Exception {
		int first = make();
		name = Db.unique("tool ");
		String[] ids = { "" + first, "" + make() };
		String preview = toolConsult.toolDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + name + "</td>"));
		assertTrue(preview.contains("action=\"deleteTool.jsp\""));
		assertEquals(name_EN, Db.value("tool", "name_EN", first));
		// Counted before the real delete, so an equal count after it shows that toolDelete closed
		// its connection.
		int open = Db.connections();
		assertEquals("Save Succesfull", toolConsult.toolDelete(ids, true));
		assertEquals(open, Db.connections());
		// null means no row has that id any more.
		assertEquals(null, Db.value("tool", "name_EN", first));
		assertEquals(-1, Db.id("tool", "name", name));
	}
}
