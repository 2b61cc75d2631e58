/*
 * Checks eventTypeConsult against the live database. make adds a row with unique name strings
 * through eventTypeCreate and returns its id via Db.id, and each test then checks the returned
 * HTML or the stored columns of event_type.
 */
package eventType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class eventTypeConsultTest {
	String name = Db.unique("event type ");
	String name_EN = Db.unique("event type EN ");

	int make() throws Exception {
		eventTypeConsult.eventTypeCreate(name, name_EN);
		return Db.id("event_type", "name", name);
	}

	@Test
	public void getEventTypesShowsTheRows() throws Exception {
		make();
		assertTrue(eventTypeConsult.getEventTypes().contains("<td>" + name + "</td>"));
	}

	@Test
	public void findEventTypesGivesTheEditChoice() throws Exception {
		int id = make();
		String found = eventTypeConsult.findEventTypes(-1, "", name_EN);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editEventType.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
	}

	@Test
	public void eventTypeUpdateKeepsTheBlankField() throws Exception {
		int id = make();
		eventTypeConsult.eventTypeUpdate(id, "", "changed");
		assertEquals(name, Db.value("event_type", "name", id));
		assertEquals("changed", Db.value("event_type", "name_EN", id));
	}

	@Test
	public void eventTypeCreateSkipsTwoEmptyNames() throws Exception {
		int first = make();
		// Two empty names must insert nothing. The next real row then gets first + 1, which holds
		// only if ids rise by one and no other insert runs in between.
		eventTypeConsult.eventTypeCreate("", "");
		name = Db.unique("event type ");
		assertEquals(first + 1, make());
	}

	@Test
	public void eventTypeDeleteShowsThenDeletes() throws Exception {
		int first = make();
		name = Db.unique("event type ");
		String[] ids = { "" + first, "" + make() };
		String preview = eventTypeConsult.eventTypeDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + name + "</td>"));
		assertTrue(preview.contains("action=\"deleteEventType.jsp\""));
		assertEquals(name_EN, Db.value("event_type", "name_EN", first));
		// Taken before the real delete, so the count after it shows that eventTypeDelete closed
		// the connection it used.
		int open = Db.connections();
		assertEquals("Save Succesfull", eventTypeConsult.eventTypeDelete(ids, true));
		assertEquals(open, Db.connections());
		// Db.value returns null once no row has that id, so this proves the first row was deleted.
		assertEquals(null, Db.value("event_type", "name_EN", first));
		assertEquals(-1, Db.id("event_type", "name", name));
	}
}
