/*
 * Checks that this package's techniqueConsult can create a uniquely named technique and then shows
 * it in its getTechniques table.
 */
package synerix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import testdb.Db;

public class techniqueConsultTest {

	@Test
	public void getTechniquesReachesTheDatabase() throws Exception {
		String name = Db.unique("synerix ");
		techniqueConsult.techniqueCreate(name, "", "", "", "", "", false);
		assertTrue(techniqueConsult.getTechniques().contains("<td>" + name + "</td>"));
	}
}
