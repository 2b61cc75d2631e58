/*
 * Reads and changes rows of the category table over JDBC and returns the results as HTML
 * fragments. Each public method opens its own connections from the shared static settings, runs
 * its SQL, maps each row into a Category, and renders a table or form. chooseCategory's form posts
 * checked ids to confirmDeleteCategory.jsp. categoryDelete renders given ids for confirmation when
 * confirm is false and deletes them when it is true. findCategorys offers a radio choice posting
 * to editCategory.jsp. Errors are printed and swallowed, so a caller gets an empty or partial
 * string, or no change.
 */
package category;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class categoryConsult {
	/**
	 * Connection settings read by every method; each call builds its URL as host + dataBase and
	 * opens new connections with user and password.
	 */
	static String className = "com.mysql.jdbc.Driver";
	static String host = "jdbc:mysql://localhost:8889/";
	static String dataBase = "Project";
	static String user = "root";
	static String password = "root";

	
	/**
	 * The loaded list goes to categoryResult. If connecting or querying fails, the list holds only
	 * what was read so far, possibly nothing, so the page still gets a table with its header row.
	 */
	public static String getCategorys(){
		LinkedList<Category> CategorysList = new LinkedList<Category>();
		Connection conexion = null;
		try {
			// Loading the driver class registers it with DriverManager before the connection is
			// requested.
			Class.forName(className).newInstance();
			conexion = DriverManager
					.getConnection(host + dataBase, user, password);
			Statement st = conexion.createStatement();
			ResultSet rs = st
					.executeQuery("select * from category");
			
			while (rs.next()) {

				Category category = new Category();
				category.setId(rs.getInt("id"));
				category.setDescription(rs.getString("description"));
				category.setDescription_EN(rs.getString("description_EN"));
				
				CategorysList.add(category);	
						
			}
			rs.close();
			st.close();
			conexion.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			close(conexion);
		}
		
		return categoryResult(CategorysList);

	}

	
	/**
	 * Renders one row per Category, in list order, after a fixed heading and header row; an empty
	 * list gives only the header. A null description shows as the text null, since escapeHtml
	 * returns null and concatenation prints it so.
	 */
	public static String categoryResult(LinkedList<Category> list){
		String result = "<h1>Content of table Category</h1>" +
				"<table >" +
				"<tr><td> Id </td><td> Description </td><td> Description in English </td></tr>";
		
		
		for (int i = 0; i < list.size(); i++) {
			result += "<tr>";
			result += "<td>" + list.get(i).getId()+ "</td>";
			result += "<td>" + escapeHtml(list.get(i).getDescription()) + "</td>";
			result += "<td>" + escapeHtml(list.get(i).getDescription_EN()) + "</td>";
			result += "</tr>";
		}

		result+= "</table>";

		return result;

	}
	/**
	 * A row matches if any one of id, description or description_EN is equal. Blank strings are
	 * bound as given, so (5, "Sport", "") returns row 5, rows described Sport, and rows with an
	 * empty English description.
	 */
	public static String findCategorys(int id, String description, String description_EN){
		LinkedList<Category> CategorysList = new LinkedList<Category>();
		String result = "";

		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager
					.getConnection(host + dataBase, user, password);
			PreparedStatement st = conexion
					.prepareStatement("select * from category where (id = ? "+"OR description = ? "
							+"OR description_EN = ? )");
			st.setInt(1, id);
			st.setString(2, description);
			st.setString(3, description_EN);
			ResultSet rst = st.executeQuery();
			
			while (rst.next()) {
				Category category = new Category();
				category.setId(rst.getInt("id"));
				category.setDescription(rst.getString("description"));
				category.setDescription_EN(rst.getString("description_EN"));
				
				CategorysList.add(category);	
						
			}
			rst.close();
			st.close();
			conexion.close();

		
				// The form is built only after all rows are read; if the query throws, result
				// stays empty.
				result +=	"<form method=\"post\" action=\"editCategory.jsp\"" +
						" name=\"formChooseCategory\">"+

						"<h1>Content of table category</h1>" +
						"<table >" +
						"<tr><td>Choose</td><td> Id </td><td> Description </td><td> Description in English </td></tr>";
				for (int i = 0; i < CategorysList.size(); i++) {
								result += "<tr>";
								// All radios share the name id, so the submitted form carries a
								// single chosen id.
								result += "<td> <input name=\"id\" type=\"radio\" value=\""+ CategorysList.get(i).getId()+"\"  checked=\"yes\"></td>";
					result += "<td>" + CategorysList.get(i).getId()+ "</td>";
					result += "<td>" + escapeHtml(CategorysList.get(i).getDescription()) + "</td>";
					result += "<td>" + escapeHtml(CategorysList.get(i).getDescription_EN()) + "</td>";
					result += "</tr>";
				}	
				result+= "</table>";
				result += "<input type=\"submit\" name=\"edit\" value=\"Edit\">" ;
				result += "<input type=\"reset\" value=\"Reset\"> ";	
					result +=	"</form>";		
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result;

	}
	
	
	
	/**
	 * Reads the stored row first so blank arguments can fall back to it, then writes both columns
	 * over a second connection. Example: (3, "", "Music") keeps row 3's description and sets
	 * description_EN to Music. If no row has that id, reading the empty result throws, and no
	 * UPDATE runs.
	 */
	public static void categoryUpdate(int id, String newDescription, String newDescription_EN) {
		Connection conn = null, con = null;
		try{
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);
			Statement st = conn.createStatement();
			ResultSet rst = st.executeQuery("select * from category where id = '"+id+"'");	
			rst.next();
			
			Category category = new Category();
			category.setDescription(rst.getString("description"));
			category.setDescription_EN(rst.getString("description_EN"));
			
			// Blank values keep the stored ones
			if(newDescription == null || newDescription.equals("") )newDescription = category.description;
			if(newDescription_EN == null || newDescription_EN.equals("") )newDescription_EN = category.description_EN;
			
			rst.close();
			st.close();
			conn.close();

			Class.forName(className).newInstance();
			con = DriverManager.getConnection(host + dataBase,user, password);
			// Both columns are always rewritten; the fallback above is what leaves an unchanged
			// column at its stored value.
			PreparedStatement stmt = con.prepareStatement("UPDATE category SET description = ? ," +
					"description_EN = ? "+
					"WHERE id = ?");
			stmt.setString(1, newDescription);
			stmt.setString(2, newDescription_EN);
			stmt.setInt(3, id);
			stmt.executeUpdate();

			stmt.close();
			con.close();
		}  
		catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Both connections are passed because an exception may have skipped either close
			// above.
			close(conn, con);
		}	

	}

	/**
	 * Inserts only when both texts are non-null and non-empty, otherwise returns without opening a
	 * connection. The id is given as NULL, leaving its value to the table definition.
	 */
	public static void categoryCreate(String description  ,String description_EN){
		Connection conexion = null;
		try{
			if (description != null &&  !"".equals(description) &&
					description_EN != null && !"".equals(description_EN)) {
				Class.forName(className);
				conexion = DriverManager.getConnection(
						host + dataBase, user, password);
				PreparedStatement st = conexion.prepareStatement("INSERT INTO category "
						+ "(id " + ", description " + ",description_EN) "
						+ "VALUES ( NULL , ?, ?)");
				st.setString(1, description);
				st.setString(2, description_EN);
				st.executeUpdate();
				st.close();
				conexion.close();
				}
		}
		catch(Exception e){
			e.printStackTrace();
		} finally {
			close(conexion);
		}
	}
	
	
	/**
	 * With confirm false, returns a confirmation table of the given ids plus a form posting to
	 * deleteCategory.jsp; with confirm true, deletes each id and returns Save Succesfull. A
	 * non-numeric id or an id with no row throws, and the HTML built so far is returned.
	 */
	public static String categoryDelete(String[] id, boolean confirm){
		String result = "";
		int temp = 0;
		Connection conn = null, connect = null;
		try {
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);
			if(!confirm){
				result = "<h2>Are this the categorys that you want to delete?</h2>" +
				"<table >" +
				"<tr><td> Id </td><td> Description </td><td> Description in English </td></tr>";
                                 
				for (int i = 0; i < id.length; i++) {
				Statement st = conn.createStatement();
				// The id is parsed to int before it enters the query text; "7x" throws
				// NumberFormatException and ends the loop.
				temp = Integer.parseInt(id[i]);
				ResultSet rs = st.executeQuery(
					"SELECT * FROM category WHERE id = '" + temp + "'");
					rs.next();
					Category category = new Category();
					category.setId(rs.getInt("id"));
					category.setDescription(rs.getString("description"));
					category.setDescription_EN(rs.getString("description_EN"));
					result += "<tr>";
					result += "<td>" + category.getId()+ "</td>";
					result += "<td>" + escapeHtml(category.getDescription()) + "</td>";
					result += "<td>" + escapeHtml(category.getDescription_EN()) + "</td>";
					result += "</tr>";
					
					rs.close();
					st.close();
				}
			result +=  "</table> "			;
				result +=	"<form method=\"post\" action=\"deleteCategory.jsp\"" +
				" name=\"ConfirmDeleteCategory\">"		;

			result += "<input type=\"submit\" name=\"accept\" value=\"Accept\">";
			result += "<input type=\"submit\" name=\"edit\" value=\"Edit\">";
					result +="</form>";
				conn.close();
			}
			// Opened in both modes. With confirm false it is closed unused; with confirm true,
			// conn stays open unused until the finally block.
			Class.forName(className).newInstance();
			connect = DriverManager.getConnection(host + dataBase, user, password);
			if(confirm){
				// Each DELETE runs on its own with JDBC's default auto-commit, so rows deleted
				// before a failure stay deleted.
				for (int i = 0; i < id.length; i++) {
					PreparedStatement delete = connect.prepareStatement(
						"DELETE FROM category WHERE id = ?");
					delete.setString(1, id[i]);
					delete.executeUpdate();
					delete.close();
					}

				
				result = "Save Succesfull";	
			}

			connect.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			close(conn, connect);
		}
		return result;
	}
	
	/**
	 * Every row gets an unchecked checkbox named id, so a submit carries zero or more ids; if
	 * reading fails, result stays empty.
	 */
	public static String chooseCategory(){
		LinkedList<Category> CategorysList = new LinkedList<Category>();
		String result = "";
		

		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager
					.getConnection(host + dataBase, user, password);
			Statement st = conexion.createStatement();
			ResultSet rst = st
					.executeQuery("select * from category");
			
			while (rst.next()) {
				Category category = new Category();
				category.setId(rst.getInt("id"));
				category.setDescription(rst.getString("description"));
				category.setDescription_EN(rst.getString("description_EN"));
				
				CategorysList.add(category);	
						
			}
			rst.close();
			st.close();
			conexion.close();

		
				result +=	"<form method=\"post\" action=\"confirmDeleteCategory.jsp\"" +
						" name=\"formDeleteCategory\">"+

						"<h1>Content of table category</h1>" +
						"<table >" +
						"<tr><td>Choose</td><td> Id </td><td> Description </td><td> Description in English </td></tr>";
		
				for (int i = 0; i < CategorysList.size(); i++) {
								result += "<tr>";
								result += "<td> <input type=\"checkbox\" name=\"id\" value=\""+ CategorysList.get(i).getId()+"\"></td>";
					result += "<td>" + CategorysList.get(i).getId()+ "</td>";
					result += "<td>" + escapeHtml(CategorysList.get(i).getDescription()) + "</td>";
					result += "<td>" + escapeHtml(CategorysList.get(i).getDescription_EN()) + "</td>";
					result += "</tr>";
				}	
				result+= "</table> ";
				result += "<input type=\"submit\" name=\"delete\" value=\"Delete\">" ;
					result +=	"</form>";		
			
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
			// Each close is tried separately so a failure on one connection still lets the others
			// be closed.
			try {
				if (connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ampersands are replaced first so the entities added by later replacements are not escaped
	 * again: "a<b" becomes "a&lt;b", not "a&amp;lt;b". A null input stays null.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	    /**
	     * Calls findCategorys and discards its HTML, then prints the full table; nothing here
	     * writes data.
	     */
	    public static void main(String[] args){
	        int id = 2;
			String description ="cambiando ";
			String description_EN = "nuevo ";    

	        findCategorys(id, description, description_EN);
	        String list = getCategorys();
	        System.out.println(list);
	    }

}
