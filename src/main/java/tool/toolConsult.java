/*
 * Reads, searches, updates, inserts and deletes rows of a tool table in a MySQL database over
 * JDBC, and renders the rows as HTML fragments for JSP pages. Each public method loads the driver,
 * opens its own connection from the static settings and hands it to close in a finally block, so
 * calls share nothing but those settings. Column values are copied into Tool objects, and the text
 * columns pass through escapeHtml before going into table cells. Deleting takes two steps:
 * chooseTool renders checkboxes, toolDelete with confirm false shows the chosen rows for
 * confirmation, and toolDelete with confirm true removes them. Exceptions are printed and
 * swallowed, so callers get an empty or partial string rather than an error.
 */
package tool;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class toolConsult {

	/**
	 * Connection settings read by every method; the JDBC URL is host followed by dataBase.
	 */
	static String className = "com.mysql.jdbc.Driver";
	static String host = "jdbc:mysql://localhost:8889/";
	static String dataBase = "Project";
	static String user = "root";
	static String password = "root";

	/**
	 * Loads every tool row and hands the list to toolResult; if the query fails, the rows read so
	 * far still render, so the result is at least the header row and closing tag.
	 */
	public static String getTools() {
		LinkedList<Tool> ToolsList = new LinkedList<Tool>();
		Connection conexion = null;
		try {
			// Loads the driver class so DriverManager can find it before getConnection is called.
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user, password);
			Statement st = conexion.createStatement();
			ResultSet rs = st.executeQuery("select * from tool");
			while (rs.next()) {
				Tool tool1 = new Tool();
				tool1.setId(rs.getInt("id"));
				tool1.setName(rs.getString("name"));
				tool1.setName_EN(rs.getString("name_EN"));
				tool1.setDescription(rs.getString("description"));
				tool1.setDescription_EN(rs.getString("description_EN"));
				ToolsList.add(tool1);
			}
			rs.close();
			st.close();
			conexion.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on success too, after the explicit close above; closing a connection that is
			// already closed has no effect under JDBC.
			close(conexion);
		}
		return toolResult(ToolsList);
	}

	/**
	 * Appends one row per tool, in list order, after a fixed header row; the int id goes in as is,
	 * the four text fields through escapeHtml. For example, a tool with id 3 and name "A&B" gives
	 * a row starting <td>3</td><td>A&amp;B</td>, and an empty list gives only the header.
	 */
	public static String toolResult(LinkedList<Tool> list) {
		String result = "<h1>Content of table Tool</h1><table ><tr><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td></tr>";
		for (int i = 0; i < list.size(); i++) {
			result = result + "<tr>";
			result = result + "<td>" + list.get(i).getId() + "</td>";
			result = result + "<td>" + escapeHtml(list.get(i).getName()) + "</td>";
			result = result + "<td>" + escapeHtml(list.get(i).getName_EN()) + "</td>";
			result = result + "<td>" + escapeHtml(list.get(i).getDescription()) + "</td>";
			result = result + "<td>" + escapeHtml(list.get(i).getDescription_EN()) + "</td>";
			result = result + "</tr>";
		}
		result = result + "</table>";
		return result;
	}

	/**
	 * Closes each connection that a method opened, on every path, with its statements and results.
	 * One that was never opened, or is closed already, is passed over.
	 */
	private static void close(Connection... connections) {
		for (Connection connection : connections) {
			try {
				if (connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Escapes the five HTML-significant characters; "a<b & 'c'" becomes "a&lt;b &amp;
	 * &#39;c&#39;". Null is returned as null, which string concatenation then prints as "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Finds rows where any one of the five fields equals its argument and renders them as a form
	 * that posts the chosen id to editTool.jsp.
	 */
	public static String findTools(int id, String name, String name_EN, String description, String description_EN) {
		LinkedList<Tool> ToolsList = new LinkedList<Tool>();
		String result = "";
		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user, password);

			PreparedStatement st = conexion.prepareStatement("select * from tool where " + "(id = ?" + " "
					+ "OR name = ?" + " " + "OR name_EN = ?" + " )"
					+ "OR description = ?" + " OR description_EN = ?" + " ");
			// Unlike the text fields, the id is always bound as given, so it takes part in the
			// match whatever its value.
			st.setInt(1, id);
			// A blank field is left out of the search: null matches no row.
			st.setString(2, "".equals(name) ? null : name);
			st.setString(3, "".equals(name_EN) ? null : name_EN);
			st.setString(4, "".equals(description) ? null : description);
			st.setString(5, "".equals(description_EN) ? null : description_EN);
			ResultSet rst = st.executeQuery();
			while (rst.next()) {
				Tool tool1 = new Tool();
				tool1.setId(rst.getInt("id"));
				tool1.setName(rst.getString("name"));
				tool1.setName_EN(rst.getString("name_EN"));
				tool1.setDescription(rst.getString("description"));
				tool1.setDescription_EN(rst.getString("description_EN"));
				ToolsList.add(tool1);

			}

			rst.close();
			st.close();
			conexion.close();

			// The HTML is built only after every row is read; an exception before this point
			// leaves result as the empty string.
			result = "<form method=\"post\" action=\"editTool.jsp\" name=\"formChooseTool\">"
					+ "<h1>Content of table tool</h1><table ><tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td></tr>";
			for (int i = 0; i < ToolsList.size(); i++) {
				result = result + "<tr>";
				// Each radio button in the group carries checked, and a browser keeps only the
				// last one parsed, so the last row is selected by default.
				result = result + "<td> <input name=\"id\" type=\"radio\" value=\"" + ToolsList.get(i).getId()
						+ "\"  checked=\"yes\"" + "></td>";
				result = result + "<td>" + ToolsList.get(i).getId() + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getName()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getName_EN()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getDescription()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getDescription_EN()) + "</td>";
				result = result + "</tr>";
			}

			result = result + "</table>" + "<input type=\"submit\" name=\"edit\" value=\"Edit\">"
					+ "<input type=\"reset\" value=\"Reset\"> " + "</form>";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result;

	}

	/**
	 * Reads the stored row for id, replaces each blank or null new value with the stored one, then
	 * writes all four columns on a second connection.
	 */
	public static void toolUpdate(int id, String newName, String newName_EN, String newDescription, String newDescription_EN) {
		Connection conn = null, con = null;
		try {
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);

			PreparedStatement st = conn.prepareStatement("select * from tool where id = ?");
			st.setInt(1, id);
			ResultSet rst = st.executeQuery();
			// Moves to the row matching id; the column reads that follow assume such a row exists.
			rst.next();
			Tool tool1 = new Tool();
			tool1.setName(rst.getString("name"));
			// JDBC column labels are case-insensitive, so name_en reads the name_EN column.
			tool1.setName_EN(rst.getString("name_en"));
			tool1.setDescription(rst.getString("description"));
			tool1.setDescription_EN(rst.getString("description_EN"));

			// empty or missing values keep the stored ones
			if ("".equals(newName) || newName == null){
				newName = tool1.name;
			}
			if ("".equals(newName_EN) || newName_EN == null){
				newName_EN = tool1.name_EN;
			}
			if ("".equals(newDescription) || newDescription == null){
				newDescription = tool1.description;
			}
			if ("".equals(newDescription_EN) || newDescription_EN == null){
				newDescription_EN = tool1.description_EN;
			}

			rst.close();
			st.close();
			conn.close();
			
			Class.forName(className).newInstance();
			con = DriverManager.getConnection(host + dataBase, user, password);
			PreparedStatement stmt = con.prepareStatement("UPDATE tool SET name = ?," + "name_EN = ?,"
					+ "description = ? ," + "description_EN = ? " + "WHERE id = ?");
			// Example: with newName "" and a stored name "Hammer", newName became "Hammer" above,
			// so the name is written back unchanged while the other columns take the new values.
			stmt.setString(1, newName);
			stmt.setString(2, newName_EN);
			stmt.setString(3, newDescription);
			stmt.setString(4, newDescription_EN);
			stmt.setInt(5, id);
			stmt.executeUpdate();
			stmt.close();
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both connections go to close; either may still be null if the failure came before it
			// was opened.
			close(conn, con);
		}
	}

	/**
	 * Inserts one row with NULL for id, leaving that value to the database; name_EN and
	 * description_EN are stored as given, even when empty or null.
	 */
	public static void toolCreate(String name, String name_EN, String description, String description_EN) {
		Connection conexion = null;
		try {
			// The insert is skipped when neither name nor description has any text.
			if ((name != null && !"".equals(name)) || (description != null && !"".equals(description))) {
				Class.forName(className);
				conexion = DriverManager.getConnection(host + dataBase, user, password);
				PreparedStatement st = conexion.prepareStatement(
						"INSERT INTO tool (id , name ,name_EN , description, description_EN) VALUES " + "( NULL , ?, ?, ?, ?)");
				st.setString(1, name);
				st.setString(2, name_EN);
				st.setString(3, description);
				st.setString(4, description_EN);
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
	 * With confirm false, renders the rows for the given ids plus a form posting to deleteTool.jsp
	 * with Accept and Edit buttons; with confirm true, deletes each id and returns the fixed
	 * success text.
	 */
	public static String toolDelete(String[] id, boolean confirm) {
		String result = "";
		Connection conn = null, connect = null;
		try {
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);
			if (confirm == false) {
				result = "<h2>Are this the tools that you want to delete?</h2>"
						+ "<table ><tr><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td></tr>";
				for (int i = 0; i < id.length; i++) {
					Statement st = conn.createStatement();
					// Parsing to int means only a number reaches the concatenated SQL; a
					// non-numeric id throws NumberFormatException, which ends the loop and returns
					// the rows built so far.
					int temp = Integer.parseInt(id[i]);
					ResultSet rs = st.executeQuery("SELECT * FROM tool WHERE id = " + "'" + temp + "'");
					// If an id matches no row, reading its columns fails, and this id and the ones
					// after it are not shown.
					rs.next();
					Tool tool1 = new Tool();
					tool1.setId(rs.getInt("id"));
					tool1.setName(rs.getString("name"));
					tool1.setName_EN(rs.getString("name_en"));
					tool1.setDescription(rs.getString("description"));
					tool1.setDescription_EN(rs.getString("description_EN"));
					result = result + "<tr>";
					result = result + "<td>" + tool1.getId() + "</td>";
					result = result + "<td>" + escapeHtml(tool1.getName()) + "</td>";
					result = result + "<td>" + escapeHtml(tool1.getName_EN()) + "</td>";
					result = result + "<td>" + escapeHtml(tool1.getDescription()) + "</td>";
					result = result + "<td>" + escapeHtml(tool1.getDescription_EN()) + "</td>";
					result = result + "</tr>";
					rs.close();
					st.close();

				}
				result = result + "</table> "
						+ "<form method=\"post\" action=\"deleteTool.jsp\" name=\"ConfirmDeleteTool\">"
						+ "<input type=\"submit\" name=\"accept\" value=\"Accept\">" + "<input type=\"submit\" name=\"edit\" value=\"Edit\">"
						+ "</form>";
				conn.close();
			}

			// The second connection and the DELETE statement are prepared on both paths, but run
			// only when confirm is true.
			Class.forName(className).newInstance();
			connect = DriverManager.getConnection(host + dataBase, user, password);
			PreparedStatement stt = connect.prepareStatement("DELETE FROM tool WHERE id = ?");
			if (confirm == true){
				for (int i = 0; i < id.length; i++) {
					// Under JDBC's default auto-commit, each executeUpdate commits on its own, so
					// a failure partway leaves the earlier ids deleted and result still empty.
					stt.setString(1, id[i]);
					stt.executeUpdate();
				}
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

	/**
	 * Renders every tool as a checkbox row in a form posting to confirmDeleteTool.jsp; all
	 * checkboxes share the name id, so one id value is submitted per checked row.
	 */
	public static String chooseTool() {
		LinkedList<Tool> ToolsList = new LinkedList<Tool>();
		String result = "";

		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host + dataBase, user, password);
			Statement st = conexion.createStatement();

			ResultSet rst = st.executeQuery("select * from tool");

			while (rst.next()) {
				Tool tool1 = new Tool();
				tool1.setId(rst.getInt("id"));
				tool1.setName(rst.getString("name"));
				tool1.setName_EN(rst.getString("name_en"));
				tool1.setDescription(rst.getString("description"));
				tool1.setDescription_EN(rst.getString("description_EN"));
				ToolsList.add(tool1);
			}

			rst.close();
			st.close();
			conexion.close();

			// The form is built only after all rows are read; an exception before this point
			// returns the empty string.
			result = "<form method=\"post\" action=\"confirmDeleteTool.jsp\" name=\"formDeleteTool\">"
					+ "<h1>Content of table tool</h1><table " + "><tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td></tr>";

			for (int i = 0; i < ToolsList.size(); i++) {
				result = result + "<tr>";
				result = result + "<td> <input type=\"checkbox\" name=\"id\" value=\"" + ToolsList.get(i).getId() + "\"" + "></td>";
				result = result + "<td>" + ToolsList.get(i).getId() + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getName()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getName_EN()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getDescription()) + "</td>";
				result = result + "<td>" + escapeHtml(ToolsList.get(i).getDescription_EN()) + "</td>";
				result = result + "</tr>";
			}
			result = result + "</table> " + "<input type=\"submit\" name=\"delete\" value=\"Delete\">" + "</form>";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result;
	}

	/**
	 * Updates the row with id 2 using fixed values, then prints the whole table as HTML; the
	 * trailing spaces are stored as given, since toolUpdate replaces only empty or null values.
	 */
	public static void main(String[] args) {

		int id = 2;
		String newName = "cambiando ";
		String newName_EN = "nuevo ";
		String newDescription = "otro mas";
		String newDescription_EN = "y mas";
		toolUpdate(id, newName, newName_EN, newDescription, newDescription_EN);

		String list = getTools();
		System.out.println(list);

	}

}
