/*
 * Checks photoTypeConsult against the live database. make adds a row with unique type strings
 * through photoTypeCreate and returns its id via Db.id, and each test then checks the returned
 * HTML or the stored columns of photo_type.
 */
package photoType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class photoTypeConsultTest {
	String type = Db.unique("photo type ");
	String type_EN = Db.unique("photo type EN ");

	int make() throws Exception {
		photoTypeConsult.photoTypeCreate(type, type_EN);
		return Db.id("photo_type", "type", type);
	}

	@Test
	public void getPhotoTypesShowsTheRows() throws Exception {
		make();
		assertTrue(photoTypeConsult.getPhotoTypes().contains("<td>" + type + "</td>"));
	}

	@Test
	public void findPhotoTypesGivesTheEditChoice() throws Exception {
		int id = make();
		String found = photoTypeConsult.findPhotoTypes(-1, "", type_EN);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editPhotoType.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
	}

	@Test
	public void photoTypeUpdateKeepsTheBlankField() throws Exception {
		int id = make();
		// An empty type leaves the stored type in place, while type_EN takes the new value.
		photoTypeConsult.photoTypeUpdate(id, "", "changed");
		assertEquals(type, Db.value("photo_type", "type", id));
		assertEquals("changed", Db.value("photo_type", "type_EN", id));
	}

	@Test
	public void photoTypeCreateInsertsTheRow() throws Exception {
		int id = make();
		assertEquals(type_EN, Db.value("photo_type", "type_EN", id));
	}

	@Test
	public void photoTypeDeleteShowsThenDeletes() throws Exception {
		int first = make();
		// A fresh type for the second row, so the preview line and the final Db.id check match it
		// alone.
		type = Db.unique("photo type ");
		String[] ids = { "" + first, "" + make() };
		String preview = photoTypeConsult.photoTypeDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + type + "</td>"));
		assertTrue(preview.contains("action=\"deletePhotoType.jsp\""));
		assertEquals(type_EN, Db.value("photo_type", "type_EN", first));
		// Counted before the real delete; the same count afterwards shows that photoTypeDelete
		// closed what it opened.
		int open = Db.connections();
		assertEquals("Save Succesfull", photoTypeConsult.photoTypeDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("photo_type", "type_EN", first));
		assertEquals(-1, Db.id("photo_type", "type", type));
	}
}
