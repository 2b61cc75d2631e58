/*
 * Checks rankConsult against the live database. make adds a rank with a unique colour and rank
 * name through rankCreate and returns the id Db.id finds by colour, and each test checks the
 * returned HTML or the stored columns.
 */
package ranktable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class rankConsultTest {
	String colour = Db.unique("colour ");
	String rank_name = Db.unique("rank ");

	int make() throws Exception {
		rankConsult.rankCreate(colour, "colour EN", rank_name);
		return Db.id("rank", "colour", colour);
	}

	@Test
	public void getRanksShowsTheRows() throws Exception {
		make();
		assertTrue(rankConsult.getRanks().contains("<td>" + colour + "</td>"));
	}

	@Test
	public void findRanksGivesTheEditChoice() throws Exception {
		int id = make();
		// Searching by rank_name alone must still reach the new row, so -1 and the empty colours
		// must not narrow the search.
		String found = rankConsult.findRanks(-1, "", "", rank_name);
		assertTrue(found.startsWith("<form method=\"post\" action=\"editRank.jsp\""));
		assertTrue(found.contains("value=\"" + id + "\""));
	}

	@Test
	public void rankUpdateKeepsTheBlankFields() throws Exception {
		int id = make();
		// Only colour_en is given, so colour and rank_name must keep what make stored.
		rankConsult.rankUpdate(id, "", "changed", "");
		assertEquals(colour, Db.value("rank", "colour", id));
		assertEquals("changed", Db.value("rank", "colour_en", id));
		assertEquals(rank_name, Db.value("rank", "rank_name", id));
	}

	@Test
	public void rankCreateSkipsThreeEmptyFields() throws Exception {
		int id = make();
		assertEquals(rank_name, Db.value("rank", "rank_name", id));
		// Three empty fields insert nothing, so the next make gets id + 1, provided ids rise by
		// one and nothing else inserts meanwhile.
		rankConsult.rankCreate("", "", "");
		colour = Db.unique("colour ");
		assertEquals(id + 1, make());
	}

	@Test
	public void rankDeleteShowsThenDeletes() throws Exception {
		int first = make();
		colour = Db.unique("colour ");
		String[] ids = { "" + first, "" + make() };
		String preview = rankConsult.rankDelete(ids, false);
		assertTrue(preview.contains("<td>" + ids[1] + "</td><td>" + colour + "</td>"));
		assertTrue(preview.contains("action=\"deleteRank.jsp\""));
		assertEquals(rank_name, Db.value("rank", "rank_name", first));
		// Counted before the real delete, so the count after it shows that rankDelete closed its
		// connection.
		int open = Db.connections();
		assertEquals("Save Succesfull", rankConsult.rankDelete(ids, true));
		assertEquals(open, Db.connections());
		assertEquals(null, Db.value("rank", "rank_name", first));
		assertEquals(-1, Db.id("rank", "colour", colour));
	}
}
