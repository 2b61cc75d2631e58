/*
 * Reads and changes rows of the pattern table, and reads the rank table, over JDBC with the MySQL
 * driver, returning most results as HTML fragments to be placed in JSP pages. Each public method
 * loads the driver, opens its own connection from the shared static settings, maps rows into
 * Pattern or Rank objects and renders them with escapeHtml on the text columns. The close helper
 * in each finally block closes the connection even when a step throws. Exceptions are printed and
 * swallowed, so callers get an empty or partial string rather than an error. The delete flow takes
 * two calls: one with confirm false renders a preview, and one with confirm true removes the rows.
 */
package pattern;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

import ranktable.Rank;

public class patternConsult {
	static String className = "com.mysql.jdbc.Driver";
	/**
	 * Joined with dataBase, with no separator added, to form the URL given to
	 * DriverManager.getConnection, so it must end with a slash.
	 */
	static String host = "jdbc:mysql://localhost:8889/";
	static String dataBase = "Project";
	static String user = "root";
	static String password = "root"; // this variable is the user password for
										// the DB

	public static String getPatterns() {

		// Stays null until getConnection succeeds, so close in finally can skip it when loading
		// the driver or connecting throws.
		Connection conexion = null;
		Pattern pattern;
		LinkedList<Pattern> PatternsList = new LinkedList<Pattern>();
		Statement st;
		ResultSet rs;

		try {

			// Loading the class by name runs the driver's static registration before getConnection
			// is called. The instance that newInstance creates is discarded.
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user,
					password);

			st = conexion.createStatement();
			// Every row is read with no ORDER BY, so rows come back in whatever order the database
			// returns.
			rs = st.executeQuery("select * from pattern");
			while (rs.next()) {
				pattern = new Pattern();

				pattern.setId(rs.getInt("id"));
				pattern.setName(rs.getString("name"));
				pattern.setName_EN(rs.getString("name_EN"));
				pattern.setDescription(rs.getString("description"));
				pattern.setDescription_EN(rs.getString("description_EN"));
				pattern.setId_Rank(rs.getInt("id_rank"));
				pattern.setDiagram_Id_Number(rs.getInt("diagram_id_number"));
				pattern.setDiagram_Rows(rs.getInt("diagram_rows"));
				pattern.setDiagram_Columns(rs.getInt("diagram_columns"));

				PatternsList.add(pattern);

			}
			// These closes run only on success. The connection is closed again in finally, and
			// JDBC treats close on an already closed Connection as a no-op.
			rs.close();
			st.close();
			conexion.close();

		} catch (Exception e) {
			// After printing, the method still reaches the return, so a failed query yields the
			// header table with whatever rows were read before the failure.
			e.printStackTrace();
		} finally {
			close(conexion);
		}

		return patternResult(PatternsList);

	}

	/**
	 * Renders a header row, then one row per pattern in list order. An empty list gives a table
	 * with only the header.
	 */
	public static String patternResult(LinkedList<Pattern> list) {

		String result = "<h1>Content of table Pattern</h1>"
				+ "<table >"
				+ "<tr><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Id Rank </td>"
				+ "<td> Diagram Id Number </td><td> Diagram Rows </td><td> Diagram Columns </td></tr>";

		for (int i = 0; i < list.size(); i++) {
			result += "<tr>";
			result += "<td>" + list.get(i).getId() + "</td>";
			// Only the four text columns pass through escapeHtml. The int columns can only print
			// digits and a minus sign.
			result += "<td>" + escapeHtml(list.get(i).getName()) + "</td>";
			result += "<td>" + escapeHtml(list.get(i).getName_EN()) + "</td>";
			result += "<td>" + escapeHtml(list.get(i).getDescription()) + "</td>";
			result += "<td>" + escapeHtml(list.get(i).getDescription_EN()) + "</td>";
			result += "<td>" + list.get(i).getId_Rank() + "</td>";
			result += "<td>" + list.get(i).getDiagram_Id_Number() + "</td>";
			result += "<td>" + list.get(i).getDiagram_Rows() + "</td>";
			result += "<td>" + list.get(i).getDiagram_Columns() + "</td>";
			result += "</tr>";
		}
		result += "</table>";

		return result;
	}

	public static String findPatterns(int id, String name, String name_EN,
			String description, String description_EN, int id_rank,
			int diagram_id_number, int diagram_rows, int diagram_columns) {
		Connection conexion = null;
		Pattern pattern;
		LinkedList<Pattern> patternsList = new LinkedList<Pattern>();
		PreparedStatement st;
		ResultSet rst;
		String result = "";

		try {

			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user,
					password);

			// Any row that matches at least one bound value is returned. A null placeholder never
			// equals anything, so blanked fields drop out.
			st = conexion.prepareStatement(
					"select * from pattern"
							+ " where ("
							+ "id = ? "
							+ "OR name = ? "
							+ "OR name_EN = ? " + ")"
							+ "OR description = ? "
							+ "OR description_EN = ? "
							+ "OR id_rank = ? "
							+ "OR diagram_id_number = ? "
							+ "OR diagram_rows = ? "
							+ "OR diagram_columns = ? ");
			// id is always bound as given and never nulled. For example, findPatterns(3, "", "",
			// "", "", -1, -1, -1, -1) binds 3 and eight nulls, so only the row with id 3 is
			// returned.
			st.setInt(1, id);
			// A blank field, or a negative number, is left out of the search: null matches no row.
			st.setString(2, "".equals(name) ? null : name);
			st.setString(3, "".equals(name_EN) ? null : name_EN);
			st.setString(4, "".equals(description) ? null : description);
			st.setString(5, "".equals(description_EN) ? null : description_EN);
			// setObject is used so a negative int can become SQL NULL. Otherwise the int is boxed
			// to an Integer.
			st.setObject(6, id_rank < 0 ? null : id_rank);
			st.setObject(7, diagram_id_number < 0 ? null : diagram_id_number);
			st.setObject(8, diagram_rows < 0 ? null : diagram_rows);
			st.setObject(9, diagram_columns < 0 ? null : diagram_columns);
			rst = st.executeQuery();
			while (rst.next()) {
				pattern = new Pattern();

				pattern.setId(rst.getInt("id"));
				pattern.setName(rst.getString("name"));
				pattern.setName_EN(rst.getString("name_EN"));
				pattern.setDescription(rst.getString("description"));
				pattern.setDescription_EN(rst.getString("description_EN"));
				pattern.setId_Rank(rst.getInt("id_rank"));
				pattern.setDiagram_Id_Number(rst.getInt("diagram_id_number"));
				pattern.setDiagram_Rows(rst.getInt("diagram_rows"));
				pattern.setDiagram_Columns(rst.getInt("diagram_columns"));

				patternsList.add(pattern);

			}
			rst.close();
			st.close();
			conexion.close();

			// The form posts the chosen row's id to editPattern.jsp. result is only built after
			// the query succeeds, so a failure returns the empty string.
			result = "<form method=\"post\" action=\"editPattern.jsp\" name=\"formChoosePattern\">"
					+ "<h1>Content of table pattern</h1>"
					+ "<table >"
					+ "<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Id Rank </td>"
					+ "<td> Diagram Id Number </td><td> Diagram Rows </td><td> Diagram Columns </td></tr>";

			for (int i = 0; i < patternsList.size(); i++) {
				result += "<tr>";
				// All radios share the name id, so the submitted form carries a single chosen id.
				result += "<td> <input name=\"id\" type=\"radio\" value=\""
						+ patternsList.get(i).getId() + "\"  checked=\"yes\"></td>";
				result += "<td>" + patternsList.get(i).getId() + "</td>";
				result += "<td>" + escapeHtml(patternsList.get(i).getName()) + "</td>";
				result += "<td>" + escapeHtml(patternsList.get(i).getName_EN()) + "</td>";
				result += "<td>" + escapeHtml(patternsList.get(i).getDescription()) + "</td>";
				result += "<td>" + escapeHtml(patternsList.get(i).getDescription_EN()) + "</td>";
				result += "<td>" + patternsList.get(i).getId_Rank() + "</td>";
				result += "<td>" + patternsList.get(i).getDiagram_Id_Number()
						+ "</td>";
				result += "<td>" + patternsList.get(i).getDiagram_Rows() + "</td>";
				result += "<td>" + patternsList.get(i).getDiagram_Columns()
						+ "</td>";
				result += "</tr>";
			}

			result += "</table>" + "<input type=\"submit\" name=\"edit\" "
					+ "value=\"Edit\">"
					+ "<input type=\"reset\" value=\"Reset\"> "
					+ "</form>";

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}

		return result;
	}

	public static void patternUpdate(int id, String newName, String newName_EN,
			String newDescription, String newDescription_EN, int newId_rank,
			int newDiagram_id_number, int newDiagram_rows,
			int newDiagram_columns) {

		// conn reads the current row and con writes the update. Both are handed to close in
		// finally, so either one is closed if a step throws.
		Connection conn = null;
		Pattern pattern;
		Statement st;
		PreparedStatement stmt;
		ResultSet rst;
		Connection con = null;

		try {

			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);

			st = conn.createStatement();

			// id is an int, so the concatenated text inside the quotes holds only a number.
			rst = st.executeQuery("select * from pattern where id = '" + id
					+ "'");

			// If no row has this id, the next getter call throws. The catch then ends the method
			// before the UPDATE runs.
			rst.next();

			// This Pattern holds only the stored values used as fallbacks below. Its fields are
			// read directly, which works because Pattern is in the same package.
			pattern = new Pattern();
			pattern.setName(rst.getString("name"));
			pattern.setName_EN(rst.getString("name_en"));
			pattern.setDescription(rst.getString("description"));
			pattern.setDescription_EN(rst.getString("description_EN"));
			pattern.setId_Rank(rst.getInt("id_rank"));
			pattern.setDiagram_Id_Number(rst.getInt("diagram_id_number"));
			pattern.setDiagram_Rows(rst.getInt("diagram_rows"));
			pattern.setDiagram_Columns(rst.getInt("diagram_columns"));

			// empty or negative values keep the stored ones
			if ("".equals(newName) == true || newName == null) {
				newName = pattern.name;
			}
			if ("".equals(newName_EN) == true || newName_EN == null) {
				newName_EN = pattern.name_EN;
			}
			if ("".equals(newDescription) == true || newDescription == null) {
				newDescription = pattern.description;
			}
			if ("".equals(newDescription_EN) == true
					|| newDescription_EN == null) {
				newDescription_EN = pattern.description_EN;
			}
			// Only negative numbers fall back. For example, newId_rank -1 with a stored 4 writes
			// 4, while 0 is written as 0.
			if (newId_rank < 0) {
				newId_rank = pattern.id_rank;
			}
			if (newDiagram_id_number < 0) {
				newDiagram_id_number = pattern.diagram_id_number;
			}
			if (newDiagram_rows < 0) {
				newDiagram_rows = pattern.diagram_rows;
			}
			if (newDiagram_columns < 0) {
				newDiagram_columns = pattern.diagram_columns;
			}

			// The read connection is closed before a second connection is opened for the write.
			rst.close();
			st.close();
			conn.close();

			Class.forName(className).newInstance();
			con = DriverManager.getConnection(host + dataBase, user, password);

			stmt = con.prepareStatement("UPDATE pattern SET "
					+ "name = ?,"
					+ "name_EN = ?,"
					+ "description = ? ,"
					+ "description_EN = ?, "
					+ "id_rank = ? ,"
					+ "diagram_id_number = ? ,"
					+ "diagram_rows = ?, "
					+ "diagram_columns = ? "
					+ "WHERE id = ?");
			stmt.setString(1, newName);
			stmt.setString(2, newName_EN);
			stmt.setString(3, newDescription);
			stmt.setString(4, newDescription_EN);
			stmt.setInt(5, newId_rank);
			stmt.setInt(6, newDiagram_id_number);
			stmt.setInt(7, newDiagram_rows);
			stmt.setInt(8, newDiagram_columns);
			// The unchanged id fills the last placeholder, so exactly the row that was read is the
			// one updated.
			stmt.setInt(9, id);
			stmt.executeUpdate();

			stmt.close();
			con.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, con);
		}

	}

	public static void patternCreate(String name, String name_EN,
			String description, String description_EN, int id_rank,
			int diagram_id_number, int diagram_rows, int diagram_columns) {
		Connection conexion = null;
		PreparedStatement st;

		try {

			// The first group passes if name or description is non-null or any int is 0 or more.
			// The second rejects the case where both text fields equal "". For example, name ""
			// and description "" insert nothing. name null with description "" passes, because
			// !"".equals(null) is true.
			if ((name != null || description != null || id_rank > -1
					|| diagram_id_number > -1 || diagram_rows > -1
					|| diagram_columns > -1)
					&& (!"".equals(name) || !"".equals(description))) {

				// Unlike the other methods, this one only loads the class. That is enough to run
				// the driver's registration.
				Class.forName(className);
				conexion = DriverManager.getConnection(host + dataBase, user,
						password);

				// id is given as NULL, so its value is left to the table's definition.
				st = conexion.prepareStatement("INSERT INTO pattern"
						+ " (id ,"
						+ " name ,"
						+ "name_EN ,"
						+ " description,"
						+ " description_EN,"
						+ " id_rank, "
						+ "diagram_id_number, "
						+ "diagram_rows, "
						+ "diagram_columns) "
						+ "VALUES ("
						+ " NULL ,"
						+ " ?, ?,"
						+ " ?, ?,"
						+ "?,?,?,?)");
				st.setString(1, name);
				st.setString(2, name_EN);
				st.setString(3, description);
				st.setString(4, description_EN);
				// Unlike in the update and search methods, negative ints are inserted as they are
				// and not turned into NULL or stored values.
				st.setInt(5, id_rank);
				st.setInt(6, diagram_id_number);
				st.setInt(7, diagram_rows);
				st.setInt(8, diagram_columns);
				st.executeUpdate();

				st.close();
				conexion.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}

	}

	/**
	 * With confirm false, the method returns an HTML preview of the given ids and deletes nothing.
	 * With confirm true, it deletes each id and returns a message.
	 */
	public static String patternDelete(String id[], boolean confirm) {

		Connection conn = null, connect = null;
		Pattern pattern;
		Statement st;
		PreparedStatement stt;
		ResultSet rs;
		String result = "";

		try {

			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);

			// The preview issues one query per id on the same connection, closing each statement
			// and result set before the next id.
			if (confirm == false) { /*
									 * this if shows the information of the
									 * pattern to the user.
									 */

				result = "<h2>Are this the patterns that you want to delete?</h2><table ><tr>"
						+ "<td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Id Rank </td>"
						+ "<td> Diagram Id Number </td><td> Diagram Rows </td><td> Diagram Columns </td></tr>";

				for (int i = 0; i < id.length; i++) {

					st = conn.createStatement();

					// A non-numeric id makes parseInt throw NumberFormatException. The catch then
					// returns the preview built so far, without a closing table or form.
					int temp = Integer.parseInt(id[i]);/*
														 * This line is because
														 * id[i] is a String so
														 * it has to be changed
														 * to a integer to make
														 * the search
														 */

					rs = st.executeQuery("SELECT * FROM pattern WHERE id = '"
							+ temp + "'");

					// A missing id makes the following getters throw, which ends the preview in
					// the same way.
					rs.next();
					pattern = new Pattern();

					pattern.setId(rs.getInt("id"));
					pattern.setName(rs.getString("name"));
					pattern.setName_EN(rs.getString("name_en"));
					pattern.setDescription(rs.getString("description"));
					pattern.setDescription_EN(rs.getString("description_EN"));
					pattern.setId_Rank(rs.getInt("id_rank"));
					pattern.setDiagram_Id_Number(rs.getInt("diagram_id_number"));
					pattern.setDiagram_Rows(rs.getInt("diagram_rows"));
					pattern.setDiagram_Columns(rs.getInt("diagram_columns"));

					result += "<tr>";
					result += "<td>" + pattern.getId() + "</td>";
					result += "<td>" + escapeHtml(pattern.getName()) + "</td>";
					result += "<td>" + escapeHtml(pattern.getName_EN()) + "</td>";
					result += "<td>" + escapeHtml(pattern.getDescription()) + "</td>";
					result += "<td>" + escapeHtml(pattern.getDescription_EN()) + "</td>";
					result += "<td>" + pattern.getId_Rank() + "</td>";
					result += "<td>" + pattern.getDiagram_Id_Number() + "</td>";
					result += "<td>" + pattern.getDiagram_Rows() + "</td>";
					result += "<td>" + pattern.getDiagram_Columns() + "</td>";
					result += "</tr>";

					rs.close();
					st.close();
				}

				result += "</table> "
						+ "<form method=\"post\" action=\"deletePattern.jsp\" name=\"ConfirmDeletePattern\">"
						+ "<input type=\"submit\" name=\"accept\" value=\"Accept\">"
						+ "<input type=\"submit\" name=\"edit\" value=\"Edit\">"
						+ "</form>";
				// The read connection is closed here. The finally block closes it again on the
				// other paths.
				conn.close();
			}

			// A second connection is opened on both paths. With confirm false, the statement is
			// prepared and closed without ever executing.
			Class.forName(className).newInstance();
			connect = DriverManager
					.getConnection(host + dataBase, user, password);

			stt = connect.prepareStatement("DELETE FROM pattern WHERE id = ?");

			if (confirm == true) { /*
									 * this line verifies that ths user is ok
									 * deleting the pattern
									 */

				for (int i = 0; i < id.length; i++) {

					// The ids are bound as strings, and the database compares them with the
					// numeric id column.
					stt.setString(1, id[i]);
					stt.executeUpdate();
				}
				// The success message replaces the result. This branch never builds a preview, so
				// the message is all that is returned.
				result = "Save Succesfull";
			}
			stt.close();
			connect.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conn, connect);
		}

		return result;
	}

	public static String choosePattern() {
		Connection conexion = null;
		Pattern pattern;
		LinkedList<Pattern> PatternsList = new LinkedList<Pattern>();
		Statement st;
		ResultSet rst;
		String result = "";

		try {

			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user,
					password);

			st = conexion.createStatement();
			rst = st.executeQuery("select * from pattern");
			while (rst.next()) {
				pattern = new Pattern();

				pattern.setId(rst.getInt("id"));
				pattern.setName(rst.getString("name"));
				// JDBC matches column labels without regard to case, so "name_en" reads the same
				// column that other methods read as "name_EN".
				pattern.setName_EN(rst.getString("name_en"));
				pattern.setDescription(rst.getString("description"));
				pattern.setDescription_EN(rst.getString("description_EN"));
				pattern.setId_Rank(rst.getInt("id_rank"));
				pattern.setDiagram_Id_Number(rst.getInt("diagram_id_number"));
				pattern.setDiagram_Rows(rst.getInt("diagram_rows"));
				pattern.setDiagram_Columns(rst.getInt("diagram_columns"));

				PatternsList.add(pattern);

			}
			rst.close();
			st.close();
			conexion.close();

			// The form posts to confirmDeletePattern.jsp, and every checkbox is named id, so
			// several ids can be submitted at once. patternDelete takes ids in that form, as a
			// String[].
			result = "<form method=\"post\" action=\"confirmDeletePattern.jsp\" name=\"formDeletePattern\">"
					+ "<h1>Content of table pattern</h1>"
					+ "<table >"
					+ "<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Id Rank </td>"
					+ "<td> Diagram Id Number </td><td> Diagram Rows </td><td> Diagram Columns </td></tr>";

			for (int i = 0; i < PatternsList.size(); i++) {
				result += "<tr>";
				result += "<td> <input type=\"checkbox\" name=\"id\" value=\""
						+ PatternsList.get(i).getId() + "\"></td>";
				result += "<td>" + PatternsList.get(i).getId() + "</td>";
				result += "<td>" + escapeHtml(PatternsList.get(i).getName()) + "</td>";
				result += "<td>" + escapeHtml(PatternsList.get(i).getName_EN()) + "</td>";
				result += "<td>" + escapeHtml(PatternsList.get(i).getDescription())
						+ "</td>";
				result += "<td>" + escapeHtml(PatternsList.get(i).getDescription_EN())
						+ "</td>";
				result += "<td>" + PatternsList.get(i).getId_Rank() + "</td>";
				result += "<td>" + PatternsList.get(i).getDiagram_Id_Number()
						+ "</td>";
				result += "<td>" + PatternsList.get(i).getDiagram_Rows()
						+ "</td>";
				result += "<td>" + PatternsList.get(i).getDiagram_Columns()
						+ "</td>";
				result += "</tr>";
			}

			result += "</table> "
					+ "<input type=\"submit\" name=\"delete\" "
					+ "value=\"Delete\">"
					+ "</form>";

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}

		return result;

	}

	public static String listOfRanks() {
		Connection conexion = null;
		Rank rank;
		LinkedList<Rank> RanksList = new LinkedList<Rank>();
		Statement st;
		ResultSet rst;
		String result = "";

		try {

			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user,
					password);

			st = conexion.createStatement();
			// Each rank row becomes an option whose value is the rank id and whose label is its
			// colour.
			rst = st.executeQuery("select * from rank");
			while (rst.next()) {
				rank = new Rank();

				rank.setId(rst.getInt("id"));
				rank.setColour(rst.getString("colour"));
				rank.setColour_en(rst.getString("colour_en"));
				rank.setRank_name(rst.getString("rank_name"));

				RanksList.add(rank);

			}
			rst.close();
			st.close();
			conexion.close();
			// The size attribute equals the number of ranks, so every rank is visible at once as a
			// list box. No ranks gives size="0".
			result += "Id Rank "
					+ "<select name =\"id_rank\" size=\"" + RanksList.size()
					+ "\">";

			for (int i = 0; i < RanksList.size(); i++) {
				result += "<option value=\"" + RanksList.get(i).getId() + "\"> "
						+ escapeHtml(RanksList.get(i).getColour()) + "";
			}
			result += "</select><br>";

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result;

	}

	/**
	 * Closes each connection that a method opened, on every path, with its statements and results.
	 * One that was never opened, or is closed already, is passed over.
	 */
	private static void close(Connection... connections) {
		for (Connection connection : connections) {
			try {
				// A failure closing one connection is printed and the loop moves on, so the
				// remaining connections still get closed.
				if (connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Escapes the five HTML-special characters, so "a<b" becomes "a&lt;b"; a null argument is
	 * turned into the text "null" by String.valueOf rather than throwing.
	 */
	private static String escapeHtml(String text) {
		String value = String.valueOf(text);
		// The length of the input is only the starting capacity. Each escaped character grows the
		// output, for example "&" becomes five characters.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			// The apostrophe uses a numeric entity, so the output is valid inside both
			// single-quoted and double-quoted attribute values.
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
