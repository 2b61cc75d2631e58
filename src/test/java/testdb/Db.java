/*
 * Each helper opens its own connection through read, runs one query with a single bound string
 * parameter, and returns the first column of the first row as text, or null. Table and column
 * names are joined into the SQL text, so only the value is bound.
 */
package testdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Test helper: reads the Project database that db/start.sh starts, to find and check the rows that
 * a test made through the consult classes.
 */
public class Db {

	/** A value no earlier run has stored, so each test works on rows of its own. */
	public static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	/** The id of the row whose column holds the value, or -1 when there is none. */
	public static int id(String table, String column, String value) throws Exception {
		String found = read("select id from " + table + " where " + column + " = ?", value);
		// Parses the id from its text form. If the query matches several rows, the first one the
		// server sends is used.
		return found == null ? -1 : Integer.parseInt(found);
	}

	/** The column of the row with this id, or null when there is no such row. */
	public static String value(String table, String column, int id) throws Exception {
		return read("select " + column + " from " + table + " where id = ?", String.valueOf(id));
	}

	/** How many connections the database holds open, this one left out. */
	public static int connections() throws Exception {
		Thread.sleep(300); // a connection closed just now may take a moment to leave the server
		// count(*) - 1 drops the connection this query itself uses, and only the processes of the
		// user this helper logs in as are counted.
		return Integer.parseInt(read("select count(*) - 1 from information_schema.processlist where user = ?", "root"));
	}

	private static String read(String sql, String parameter) throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:mysql://localhost:8889/Project", "root", "root");
				PreparedStatement st = conn.prepareStatement(sql)) {
			st.setString(1, parameter);
			ResultSet rs = st.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
