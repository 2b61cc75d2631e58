/*
 * Reads, searches, inserts, updates and deletes rows of the technique table over JDBC, and renders
 * what it reads as HTML strings for form pages. Each public method loads the driver, opens its own
 * connection from the static settings, does its work and hands every connection it opened to close
 * in a finally block. Selection and action are split across calls: findTechniques shows a
 * radio-button form for picking one row to edit, whose changes techniqueUpdate then writes;
 * chooseTechnique shows a checkbox form for picking rows, and techniqueDelete first previews them
 * with confirm false, then deletes them with confirm true. Failures are printed and swallowed, so
 * callers get whatever HTML was built before the failure, often an empty string.
 */
package technique;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class techniqueConsult {
	
	/**
	 * Loaded by name before each connection so that DriverManager can find the driver.
	 */
	static String className = "com.mysql.jdbc.Driver";
	/**
	 * Joined with dataBase to form the connection URL in every method that connects; user and
	 * password are passed alongside it.
	 */
	static String host = "jdbc:mysql://localhost:8889/"; 
	static String dataBase = "Project";
	static String user = "root";
	static String password = "root";
	
	/**
	 * Copies each column of every row into a Technique and hands the list to techniqueResult. If
	 * reading fails partway, the rows read so far, possibly none, are still rendered, so the
	 * caller gets at least the header table.
	 */
	public static String  getTechniques(){
		LinkedList<Technique>techniquesList = new LinkedList<Technique>();
		Connection conexion = null;
		try {
			// The instance created here is discarded; only the loading of the class matters.
			Class.forName(className).newInstance();
			conexion = DriverManager.getConnection(host+dataBase,user,password);
			Statement st = conexion.createStatement();
			ResultSet rs =st.executeQuery("select * from technique"); 
			while(rs.next() ){
				Technique technique = new Technique();
				technique.setId(rs.getInt("id"));
				technique.setName(rs.getString("name"));
				technique.setName_EN(rs.getString("name_EN"));
				technique.setDescription(rs.getString("description"));
				technique.setDescription_EN(rs.getString("description_EN"));
				technique.setNote(rs.getString("note"));
				technique.setNote_EN(rs.getString("note_EN"));
				technique.setShow_in_list(rs.getBoolean("show_in_list"));
				techniquesList.add(technique);}
			rs.close();
			st.close();
			conexion.close();
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}

		return techniqueResult(techniquesList);
	} 
	
	
	/**
	 * Emits the header row, then one eight-cell row per Technique in list order. Text fields go
	 * through escapeHtml while id and the flag are printed as they are. An empty list yields a
	 * table with only the header.
	 */
	public static String techniqueResult( LinkedList<Technique>list){
		String result = "<h1>Content of table Technique</h1>"
		+ "<table >"
		+ "<tr><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Note </td><td> Note in English </td><td> Show in List </td></tr>";
		for (int i = 0; i<list.size(); i++) {
			result = result+ "<tr>";
			result = result+ "<td>"+list.get(i).getId()+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getName())+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getName_EN())+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getDescription())+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getDescription_EN())+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getNote())+"</td>";
			result = result+ "<td>"+escapeHtml(list.get(i).getNote_EN())+"</td>";
			result = result+ "<td>"+list.get(i).getShow_in_list()+"</td>";
			result = result+ "</tr>";}
		result = result + "</table>";
		return result ;
	}
	
	/**
	 * The criteria are joined with OR, so a row matching any single supplied value is returned.
	 * For example, id 5 and name "Knot" with every other field blank returns rows whose id is 5 or
	 * whose name is Knot. Unlike the text fields, id is bound exactly as given and is never turned
	 * into null.
	 */
	public static String findTechniques(int id , String name, String name_EN , String description, String description_EN , String note, String note_EN , boolean show_in_list){
		LinkedList<Technique>TechniquesList= new LinkedList<Technique>();
		String result = "";
		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion =DriverManager.getConnection(host+dataBase,user,password);
			PreparedStatement st = conexion.prepareStatement("select * from technique where (id = ? "+
					"OR name = ? "+
					"OR name_EN = ? "+
					"OR description = ? "+
					"OR description_EN = ? "+
					"OR note = ? "+
					"OR note_EN = ? "+
					"OR show_in_list = ?)");
			st.setInt(1, id);
			// "".equals is null-safe, so a null argument also ends up bound as null.
			st.setString(2, "".equals(name) ? null : name);
			st.setString(3, "".equals(name_EN) ? null : name_EN);
			st.setString(4, "".equals(description) ? null : description);
			st.setString(5, "".equals(description_EN) ? null : description_EN);
			st.setString(6, "".equals(note) ? null : note);
			st.setString(7, "".equals(note_EN) ? null : note_EN);
			// A blank field or an unticked flag is left out of the search: null matches no row.
			st.setString(8, show_in_list ? "true" : null);
			ResultSet rst =st.executeQuery();
			while(rst.next()){
				Technique technique = new Technique();
				technique.setId(rst.getInt("id"));
				technique.setName(rst.getString("name"));
				technique.setName_EN(rst.getString("name_EN"));
				technique.setDescription(rst.getString("description"));
				technique.setDescription_EN(rst.getString("description_EN"));
				technique.setNote(rst.getString("note"));
				technique.setNote_EN(rst.getString("note_EN"));
				technique.setShow_in_list(rst.getBoolean("show_in_list"));
				TechniquesList.add(technique);}
			rst.close();
			st.close();
			conexion.close();
			// Built only after the read succeeds; on any exception the method returns the empty
			// string set above.
			result = "<form method=\"post\" action=\"editTechnique.jsp\" name=\"formChooseTechnique\">"
					+ "<h1>Content of table technique</h1>"
					+ "<table >"
					+ "<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Note </td><td> Note in English </td><td> Show in List </td></tr>";
			for (int i = 0; i<TechniquesList.size(); i++) {
				result = result+ "<tr>"; 
				// All radios share the name id, so one chosen id is posted; since every radio
				// carries checked, the browser starts with the last row selected.
				result = result+ "<td> <input name=\"id\" type=\"radio\" value=\""+TechniquesList.get(i).getId()+"\"  checked=\"yes\"></td>";
				result = result+ "<td>"+TechniquesList.get(i).getId()+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getName())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getName_EN())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getDescription())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getDescription_EN())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getNote())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getNote_EN())+"</td>";
				result = result+ "<td>"+TechniquesList.get(i).getShow_in_list()+"</td>";
				result = result+ "</tr>";
				 }
			result  =  result+"</table>"+
					"<input type=\"submit\" name=\"edit\" value=\"Edit\">"+
			 		"<input type=\"reset\" value=\"Reset\"> "+
					"</form>";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		
		return result;
	}
	
	/**
	 * Reads the current row first so that blank arguments fall back to stored values, then writes
	 * all seven columns in one UPDATE on a second connection. The flag has no fallback and is
	 * always overwritten. If no row has the id, reading a column from the empty result throws, the
	 * exception is printed and no update runs.
	 */
	public static void techniqueUpdate(int id, String newName,String newName_EN,String newDescription, String newDescription_EN,
			String newNote,String newNote_EN, boolean newShow_in_list){
		Connection conn = null, con = null;
		try {
			Class.forName(className).newInstance();
			conn =DriverManager.getConnection(host+dataBase,user,password);
			PreparedStatement st = conn.prepareStatement("select * from technique where id = ?");
			st.setInt(1, id);
			ResultSet rst =st.executeQuery();
			// Assumes the id exists; the result of next is not checked.
			rst.next();
			Technique technique = new Technique();
			technique.setName(rst.getString("name"));
			technique.setName_EN(rst.getString("name_en"));
			technique.setDescription(rst.getString("description"));
			technique.setDescription_EN(rst.getString("description_EN"));
			technique.setNote(rst.getString("note"));
			technique.setNote_EN(rst.getString("note_EN"));
			technique.setShow_in_list(rst.getBoolean("show_in_list"));
			// Empty or missing values keep the stored ones
			if ("".equals(newName) || newName == null ){newName = technique.name;}
			if ("".equals(newName_EN)|| newName_EN ==null ){newName_EN = technique.name_EN;}
			if ("".equals(newDescription)|| newDescription ==null ){newDescription = technique.description;}
			if ("".equals(newDescription_EN)|| newDescription_EN ==null ){newDescription_EN = technique.description_EN;}
			if ("".equals(newNote) || newNote == null ){newNote = technique.note;}
			if ("".equals(newNote_EN)|| newNote_EN ==null ){newNote_EN = technique.note_EN;}
			rst.close();
			st.close();
			conn.close();
			Class.forName(className).newInstance();
			con =DriverManager.getConnection(host+dataBase,user,password);
			// Placeholder order differs from the column order used elsewhere: description_EN is
			// seventh and id is eighth, and the setters below follow that order.
			PreparedStatement stmt = con.prepareStatement("UPDATE technique SET "+
					"name = ?,"+
					"name_EN = ?,"+
					"description = ? ,"+
					"note = ?,"+
					"note_EN = ?,"+
					"show_in_list =  ? ,"+
					"description_EN = ? "+
					"WHERE id = ?");
			stmt.setString(1, newName);
			stmt.setString(2, newName_EN);
			stmt.setString(3, newDescription);
			stmt.setString(4, newNote);
			stmt.setString(5, newNote_EN);
			// The flag is sent as the text "true" or "false", the same form techniqueCreate uses.
			stmt.setString(6, String.valueOf(newShow_in_list));
			stmt.setString(7, newDescription_EN);
			stmt.setInt(8, id);
			stmt.executeUpdate();
			stmt.close();
			con.close();
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			close(conn, con);
		}
	}
	
	/**
	 * Inserts one row only when name is non-null and non-empty; otherwise the method returns
	 * without touching the database or reporting anything.
	 */
	public static void techniqueCreate(String name,String name_EN, String description,String description_EN, String note,String note_EN, boolean show_in_list){
		
		Connection conexion = null;
		try {
			if(name!=null && !"".equals(name)){
			Class.forName(className);
			conexion =DriverManager.getConnection(host+dataBase,user,password);
			// id is given as NULL, which leaves its value to the database.
			PreparedStatement st = conexion.prepareStatement("INSERT INTO technique (id , name ,name_EN , description, description_EN,note ,note_EN , show_in_list)"+
					" VALUES ( NULL , ?, ?, ?, ? , ?, ?, ?)" );
			st.setString(1, name);
			st.setString(2, name_EN);
			st.setString(3, description);
			st.setString(4, description_EN);
			st.setString(5, note);
			st.setString(6, note_EN);
			st.setString(7, String.valueOf(show_in_list));
			st.executeUpdate();
			st.close();
			conexion.close();}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
	}
	
	/**
	 * With confirm false it deletes nothing and returns a preview table of the given ids plus a
	 * form posting to deleteTechnique.jsp. With confirm true it deletes each id and returns a
	 * success message. A null array throws at id.length, which is caught, so the method returns
	 * "".
	 */
	public static String techniqueDelete(String[] id, boolean confirm){
		String result = "";
		
		Connection conn = null, connect = null;
		try{
			Class.forName(className).newInstance();
			conn =DriverManager.getConnection(host+dataBase,user,password);
			if (! confirm){
				
				result = "<h2>Are this the techniques that you want to delete?</h2>"
				+ "<table ><tr><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Note </td><td> Note in English </td><td> Show in List </td></tr>";
				// One query per id, in array order. A non-numeric id makes parseInt throw, and the
				// preview built so far is returned.
				for (int i=0; i<id.length; i++){
					Statement st = conn.createStatement();
					int temp = Integer.parseInt(id[i]);
					ResultSet rs = st.executeQuery("SELECT * FROM technique WHERE id = '" + temp + "'");
					// If the id matches no row, reading a column throws and the rows added before
					// it are returned without the closing form.
					rs.next();
							Technique technique = new Technique();
							technique.setId(rs.getInt("id"));
							technique.setName(rs.getString("name"));
							technique.setName_EN(rs.getString("name_en"));
							technique.setDescription(rs.getString("description"));
							technique.setDescription_EN(rs.getString("description_EN"));
							technique.setNote(rs.getString("note"));
							technique.setNote_EN(rs.getString("note_EN"));
							technique.setShow_in_list(rs.getBoolean("show_in_list"));
							result = result+ "<tr>";
							result = result+ "<td>"+technique.getId()+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getName())+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getName_EN())+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getDescription())+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getDescription_EN())+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getNote())+"</td>";
							result = result+ "<td>"+escapeHtml(technique.getNote_EN())+"</td>";
							result = result+ "<td>"+technique.getShow_in_list()+"</td>";
							result = result+ "</tr>";
					rs.close();
					st.close();}
					result  =  result+"</table> "+
							"<form method=\"post\" action=\"deleteTechnique.jsp\" name=\"ConfirmDeleteTechnique\">"+
							"<input type=\"submit\" name=\"accept\" value=\"Accept\">"+
							"<input type=\"submit\" name=\"edit\" value=\"Edit\">"+
							"</form>";
					// Only the preview branch opens and closes conn; with confirm true conn stays
					// null, so close skips it.
					conn.close();}
				
			// This connection and the DELETE statement are opened in both modes; in preview mode
			// they are closed unused.
			Class.forName(className).newInstance();
			connect =DriverManager.getConnection(host+dataBase,user,password);
			PreparedStatement stt = connect.prepareStatement("DELETE FROM technique WHERE id = ?");
			if (confirm){
				for (int i = 0; i< id.length ; i++){
					// Ids are bound as strings here without parsing, unlike the preview branch.
					stt.setString(1, id[i]);
					stt.executeUpdate();}
					// Replaces the result entirely, so a confirmed call returns only this text.
					result = "Save Succesfull";}
				stt.close();
				connect.close();} catch (Exception e) {
			e.printStackTrace();} finally {
			close(conn, connect);
		}

		return result;
	}
	
	/**
	 * Lists every row with a checkbox named id, so the posted form carries one id value for each
	 * ticked row. Nothing is pre-ticked, and an empty table still gets the Delete button.
	 */
	public static String chooseTechnique (){
		LinkedList<Technique>TechniquesList= new LinkedList<Technique>();
		String result = "";
		Connection conexion = null;
		try {
			Class.forName(className).newInstance();
			conexion =DriverManager.getConnection(host+dataBase,user,password);
			Statement st = conexion.createStatement();
			ResultSet rst =st.executeQuery("select * from technique");
			while(rst.next()){
				Technique technique = new Technique();
				technique.setId(rst.getInt("id"));
				technique.setName(rst.getString("name"));
				technique.setName_EN(rst.getString("name_en"));
				technique.setDescription(rst.getString("description"));
				technique.setDescription_EN(rst.getString("description_EN"));
				technique.setNote(rst.getString("note"));
				technique.setNote_EN(rst.getString("note_EN"));
				technique.setShow_in_list(rst.getBoolean("show_in_list"));
				TechniquesList.add(technique);}
			rst.close();
			st.close();
			conexion.close();
			result = "<form method=\"post\" action=\"confirmDeleteTechnique.jsp\" name=\"formDeleteTechnique\">"
					+ "<h1>Content of table technique</h1>"
					+ "<table >"
					+ "<tr><td>Choose</td><td> Id </td><td> Name </td><td> Name in English </td><td> Description </td><td> Description in English </td><td> Note </td><td> Note in English </td><td> Show in List </td></tr>";
			for (int i = 0; i<TechniquesList.size(); i++) {
				result = result+ "<tr>"; 
				result = result+ "<td> <input type=\"checkbox\" name=\"id\" value=\""+TechniquesList.get(i).getId()+"\"></td>";
				result = result+ "<td>"+TechniquesList.get(i).getId()+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getName())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getName_EN())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getDescription())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getDescription_EN())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getNote())+"</td>";
				result = result+ "<td>"+escapeHtml(TechniquesList.get(i).getNote_EN())+"</td>";
				result = result+ "<td>"+TechniquesList.get(i).getShow_in_list()+"</td>";
				result = result+ "</tr>";
				 }
			result  =  result+"</table> "+
					"<input type=\"submit\" name=\"delete\" value=\"Delete\">"+
					"</form>";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(conexion);
		}
		return result ;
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
	 * Replaces the five HTML-special characters with entities so stored text cannot alter the
	 * markup. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. String.valueOf turns a
	 * null column into the text "null", so empty database values show as that word.
	 */
	private static String escapeHtml(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void main(String[] args) {
	    // Ids are passed as strings, which is the form techniqueDelete binds in confirm mode.
	    String [] ids = {"2"};
		// Deletes the row with id 2 at once, then prints the remaining table.
		techniqueDelete(ids ,true);
		String list =getTechniques();
		System.out.println(list);
	}
}
