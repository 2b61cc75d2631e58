/*
 * Reads and changes rows of the event_type table over JDBC and returns HTML tables and forms for
 * pages. Each public method connects anew with the shared static settings, maps rows into
 * EventType objects, and builds markup with text escaped by escapeHtml. chooseEventType's
 * checkboxes post ids to confirmDeleteEventType.jsp, and eventTypeDelete either renders those ids
 * for confirmation or deletes them, depending on confirm. findEventTypes renders a radio choice
 * posting to editEventType.jsp. Exceptions are printed and swallowed, so failures show up only as
 * empty or partial output or an unchanged table.
 */
package eventType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class eventTypeConsult {
	/**
	 * Shared connection settings; each method joins host and dataBase into its URL and opens its
	 * own connections.
	 */
	static String className = "com.mysql.jdbc.Driver";
	static String host = "jdbc:mysql://localhost:8889/";
	static String dataBase = "Project";
	static String user = "root";
	static String password = "root";

	
	/**
	 * Collects every event_type row and renders it through eventTypeResult; on failure the rows
	 * read so far, possibly none, are rendered under the header.
	 */
	public static String getEventTypes(){
		LinkedList<EventType> EventTypesList = new LinkedList<EventType>();
		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager
					.getConnection(host + dataBase, user, password);
			Statement st = conexion.createStatement();
			ResultSet rs = st
					.executeQuery("select * from event_type");
			
			while (rs.next()) {

				EventType eventType = new EventType();
				eventType.setId(rs.getInt("id"));
				eventType.setName(rs.getString("name"));
				eventType.setName_EN(rs.getString("name_EN"));
				
				EventTypesList.add(eventType);	
						
			}
			rs.close();
			st.close();
			conexion.close();
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			close(conexion);
		}
		
		return eventTypeResult(EventTypesList);

	}

	
	/**
	 * One table row per EventType in list order; an empty list yields only the heading and header
	 * row. A null name prints as the text null.
	 */
	public static String eventTypeResult(LinkedList<EventType> list){
		String result = "<h1>Content of table EventType</h1>" +
				"<table >" +
				"<tr><td> Id </td><td> Name </td><td> Name in English </td></tr>";
		
		
		for (int i = 0; i < list.size(); i++) {
			result += "<tr>";
			result += "<td>" + list.get(i).getId()+ "</td>";
			result += "<td>" + escapeHtml(list.get(i).getName()) + "</td>";
			result += "<td>" + escapeHtml(list.get(i).getName_EN()) + "</td>";
			result += "</tr>";
		}

		result+= "</table>";

		return result;

	}
	/**
	 * Matches on any of the three values. Example: (4, "", "Party") binds null for the blank name,
	 * so only row 4 and rows whose name_EN is Party are returned.
	 */
	public static String findEventTypes(int id, String name, String name_EN){
		LinkedList<EventType> EventTypesList = new LinkedList<EventType>();
		String result = "";

		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager
					.getConnection(host + dataBase, user, password);
			PreparedStatement st = conexion
					.prepareStatement("select * from event_type where (id = ? "+"OR name = ? "
							+"OR name_EN = ? )");
			st.setInt(1, id);
			// A blank field is left out of the search: null matches no row.
			st.setString(2, "".equals(name) ? null : name);
			st.setString(3, "".equals(name_EN) ? null : name_EN);
			ResultSet rst = st.executeQuery();
			
			while (rst.next()) {
				EventType eventType = new EventType();
				eventType.setId(rst.getInt("id"));
				eventType.setName(rst.getString("name"));
				eventType.setName_EN(rst.getString("name_EN"));			
				EventTypesList.add(eventType);					
			}
			rst.close();
			st.close();
			conexion.close();

				// Built after the rows are read, so a failed query leaves result empty.
				result +=	"<form method=\"post\" action=\"editEventType.jsp\"" +
				" name=\"formChooseEventType\">"+
				"<h1>Content of table eventType</h1>" +
				"<table >" +
				"<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td></tr>";

				for (int i = 0; i < EventTypesList.size(); i++) {

								result += "<tr>";
								// The radios share the name id, so the form submits one id.
								result += "<td> <input name=\"id\" type=\"radio\" value=\""+ EventTypesList.get(i).getId()+"\"  checked=\"yes\"></td>";
					result += "<td>" + EventTypesList.get(i).getId()+ "</td>";
					result += "<td>" + escapeHtml(EventTypesList.get(i).getName()) + "</td>";
					result += "<td>" + escapeHtml(EventTypesList.get(i).getName_EN()) + "</td>";
					result += "</tr>";
				}	
				result+= "</table>";
				result += "<input type=\"submit\" name=\"edit\" value=\"Edit\">" ;
				result +=	"</form>";		
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result;

	}
	
	
	
	/**
	 * Reads the current row so a blank or null argument keeps its stored name, then updates both
	 * columns over a second connection. Example: (2, "Fiesta", null) sets name to Fiesta and keeps
	 * name_EN. With no row for the id, reading the empty result throws and nothing is updated.
	 */
	public static void eventTypeUpdate(int id, String newName, String newName_EN) {
		Connection conn = null, con = null;
		try{
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);
			Statement st = conn.createStatement();
			ResultSet rst = st.executeQuery("select * from event_type where id = '"+id+"'");	
			rst.next();
			
			EventType eventType = new EventType();
			eventType.setName(rst.getString("name"));
			// JDBC matches column labels without regard to case, so name_en reads the name_EN
			// column.
			eventType.setName_EN(rst.getString("name_en"));
						
			// Blank values keep the stored ones
			if("".equals(newName) || newName == null )newName = eventType.name;
			if(newName_EN == null || newName_EN.equals("") )newName_EN = eventType.name_EN;
			
			
			rst.close();
			st.close();
			conn.close();

			Class.forName(className).newInstance();
			con = DriverManager.getConnection(host + dataBase,user, password);
			// Both columns are always written; the fallbacks above make an unchanged one keep its
			// stored value.
			PreparedStatement stmt = con.prepareStatement("UPDATE event_type SET name = ?," +
							   "name_EN = ? " +
					           "WHERE id = ?");
			stmt.setString(1, newName);
			stmt.setString(2, newName_EN);
			stmt.setInt(3, id);
			stmt.executeUpdate();

			stmt.close();
			con.close();
		}  
		catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			close(conn, con);
		}	

	}

	/**
	 * The id is given as NULL, leaving its value to the table definition.
	 */
	public static void eventTypeCreate(String name  ,String name_EN){
		Connection conexion = null;
		try{
			// Unlike categoryCreate, one name is enough here. ("Concert", "") is inserted with an
			// empty English name. When neither name has any text, nothing is inserted.
			if ((name != null && 
				 !"".equals(name))||
			(name_EN != null && 
				!"".equals(name_EN))){
				Class.forName(className);	
				conexion = DriverManager.getConnection(
						host + dataBase, user, password);
				PreparedStatement st = conexion.prepareStatement("INSERT INTO event_type "
						+ "(id " + ", name " + ",name_EN) "
						+ "VALUES ( NULL , ?, ?)");
				st.setString(1, name);
				st.setString(2, name_EN);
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
	 * Two modes by confirm. With confirm false, each id is looked up and shown in a table followed
	 * by a form posting to deleteEventType.jsp with Accept and Edit buttons. With confirm true,
	 * each id is deleted and Save Succesfull is returned. A bad or unknown id throws, and the HTML
	 * built so far is returned.
	 */
	public static String eventTypeDelete(String[] id, boolean confirm){
		String result = "";
		int temp = 0;
		Connection conn = null, connect = null;
		try {
			Class.forName(className).newInstance();
			conn = DriverManager.getConnection(host + dataBase, user, password);
			if(!confirm){
				result = "<h2>Are this the event types that you want to delete?</h2>" +
				"<table >" +
				"<tr><td> Id </td><td> Name </td><td> Name in English </td></tr>";
				
				for (int i = 0; i < id.length; i++) {
				Statement st = conn.createStatement();
				// Parsing first means the query text gets an int; a non-numeric id throws here.
				temp = Integer.parseInt(id[i]);
				ResultSet rs = st.executeQuery(
					"SELECT * FROM event_type WHERE id = '" + temp + "'");
					rs.next();
					EventType eventType = new EventType();
					eventType.setId(rs.getInt("id"));
					eventType.setName(rs.getString("name"));
					eventType.setName_EN(rs.getString("name_en"));
					result += "<tr>";
					result += "<td>" + eventType.getId()+ "</td>";
					result += "<td>" + escapeHtml(eventType.getName()) + "</td>";
					result += "<td>" + escapeHtml(eventType.getName_EN()) + "</td>";
					result += "</tr>";
					
					rs.close();
					st.close();
				}
			result +=  "</table> "			;
				result +=	"<form method=\"post\" action=\"deleteEventType.jsp\"" +
				" name=\"ConfirmDeleteEventType\">"		;

			result += "<input type=\"submit\" name=\"accept\" value=\"Accept\">";
			result += "<input type=\"submit\" name=\"edit\" value=\"Edit\">";
					result +="</form>";
				conn.close();
			}
			// Opened whether or not confirm is set; in the confirm-false mode it is closed without
			// being used.
			Class.forName(className).newInstance();
			connect = DriverManager.getConnection(host + dataBase, user, password);
			if(confirm){
				// Deletes run one by one under default auto-commit, so those done before a failure
				// remain.
				for (int i = 0; i < id.length; i++) {
					PreparedStatement delete = connect.prepareStatement(
						"DELETE FROM event_type WHERE id = ?");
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
	 * Each row gets an unchecked checkbox named id, so the posted form can carry several ids or
	 * none.
	 */
	public static String chooseEventType(){
		LinkedList<EventType> EventTypesList = new LinkedList<EventType>();
		String result = "";
		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(
					host + dataBase, user, password);
			Statement st = conexion.createStatement();
			ResultSet rst = st
					.executeQuery("select * from event_type");		
			while (rst.next()) {
			EventType eventType = new EventType();
			eventType.setId(rst.getInt("id"));
			eventType.setName(rst.getString("name"));
			eventType.setName_EN(rst.getString("name_en"));
			EventTypesList.add(eventType);	
					
			}
			rst.close();
			st.close();
			conexion.close();

		
				result +=	"<form method=\"post\" action=\"confirmDeleteEventType.jsp\"" +
						" name=\"formDeleteEventType\">"+

						"<h1>Content of table eventType</h1>" +
						"<table >" +
						"<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td></tr>";
		
				for (int i = 0; i < EventTypesList.size(); i++) {
								result += "<tr>";
								result += "<td> <input type=\"checkbox\" name=\"id\" value=\""+ EventTypesList.get(i).getId()+"\"></td>";
					result += "<td>" + EventTypesList.get(i).getId()+ "</td>";
					result += "<td>" + escapeHtml(EventTypesList.get(i).getName()) + "</td>";
					result += "<td>" + escapeHtml(EventTypesList.get(i).getName_EN()) + "</td>";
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
			// A failed close is printed and the loop goes on to the next connection.
			try {
				if (connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces ampersands before adding entities, so Tom & "Jerry" becomes Tom &amp;
	 * &quot;Jerry&quot; with no double escaping; null stays null.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	    /**
	     * Updates row 2 with the sample names, then prints the whole table, so running it changes
	     * stored data.
	     */
	    public static void main(String[] args){
	        int id = 2;

			String newName = "cambiando ";
			String newName_EN = "nuevo ";    

			eventTypeUpdate(id, newName, newName_EN);
	        String list = getEventTypes();
	        System.out.println(list);
	    }

}
