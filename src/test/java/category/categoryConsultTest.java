/*
 * Checks categoryConsult against the live database. Each test adds its own row through
 * categoryCreate, finds its id with Db.id by the unique description, then checks the returned HTML
 * or the stored columns. JUnit builds a fresh instance for each test, so the unique strings differ
 * every time.
 */
package category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class categoryConsultTest {
	String description = Db.unique("category ");
	String description_EN = Db.unique("category EN ");

	int make() throws Exception {
		categoryConsult.categoryCreate(description, description_EN);
		return Db.id("category", "description", description);
	}

	@Test
	public void getCategorysShowsTheRows() throws Exception {
		make();
		assertTrue(categoryConsult.getCategorys().contains("<td>" + description + "</td>"));
	}

	@Test
	public void findCategorysGivesTheEditChoice() throws Exception {
		int id = make();
		String found = categoryConsult.findCategorys(-1, "", description_EN);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editCategory.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
	}

	@Test
	public void categoryUpdateKeepsTheBlankField() throws Exception {
		int id = make();
		categoryConsult.categoryUpdate(id, "", "changed");
		assertEquals(description, Db.value("category", "description", id));
		assertEquals("changed", Db.value("category", "description_EN", id));
	}

	@Test
	public void categoryCreateNeedsBothDescriptions() throws Exception {
		assertTrue(make() > 0);
		// An empty description_EN must make categoryCreate write nothing, so no row with this
		// description may appear.
		categoryConsult.categoryCreate(description + "x", "");
		assertEquals(-1, Db.id("category", "description", description + "x"));
	}

	@Test
	public void categoryDeleteShowsThenDeletes() throws Exception {
		int first = make();
		// A fresh description for the second row, so the preview check can tell it apart from the
		// first and Db.id finds it alone.
		description = Db.unique("category ");
		String[] ids = { "" + first, "" + make() };
		String preview = categoryConsult.categoryDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + description + "</td>"));
		assertTrue(preview.contains("action=\"deleteCategory.jsp\""));
		assertEquals(description_EN, Db.value("category", "description_EN", first));
		// Counts open connections before the real delete, so the check after it shows that
		// categoryDelete closed what it opened.
		int open = Db.connections();
		assertEquals("Save Succesfull", categoryConsult.categoryDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("category", "description_EN", first));
		assertEquals(-1, Db.id("category", "description", description));
	}
}
