/*
 * Reads and changes rows of the photo_type table over JDBC and returns HTML fragments for pages to
 * print. Each public method that talks to the database loads the driver, opens its own connection
 * from the static settings and closes it inline, then again in a finally block through close, so a
 * failure part-way still releases it. Rows are copied into PhotoType objects and then rendered as
 * tables, with stored text passed through escapeHtml. Deleting goes in steps: choosePhotoType
 * shows checkboxes, photoTypeDelete with confirm false lists the chosen rows for approval, and
 * with confirm true removes them. Errors are printed and swallowed, so callers get an empty or
 * partial string, or nothing changes.
 */
package photoType;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class photoTypeConsult {
/**
 * Connection settings shared by every method; the JDBC URL is host followed by dataBase, and
 * className names the driver loaded before each connect.
 */
static String className ="com.mysql.jdbc.Driver";
static String host ="jdbc:mysql://localhost:8889/";
static String dataBase ="Project";
static String user = "root";
static String password = "root";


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
	 * Escapes the five HTML special characters so stored text can go inside cells and quoted
	 * attributes. For example, Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;. Null stays null, so a
	 * null column prints as the text null once it is concatenated.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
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
	 * Reads every photo_type row and renders it through photoTypeResult. If connecting or reading
	 * throws, the trace is printed and the rows gathered so far are still rendered, so a failure
	 * before the first row yields the header-only table rather than an exception.
	 */
	public static String getPhotoTypes() {
		LinkedList<PhotoType> PhotoTypesList = new LinkedList();
		Connection conexion = null;
		try {//Conect to data base and consult a list of PhotoTypesList
        
            // Loads and instantiates the driver class so DriverManager has a driver for the
            // jdbc:mysql URL before getConnection is called.
            Class.forName(className).newInstance();

            conexion = DriverManager.getConnection(host+dataBase,user, password);

            Statement st = conexion.createStatement();

            ResultSet rs = st.executeQuery("select * from photo_type");

           

            // Each row becomes a new PhotoType; the list keeps the order the database returns,
            // which this query does not fix.
            while (rs.next()) {
                PhotoType photoType1 = new PhotoType();

                photoType1.setId(rs.getInt("id"));
                photoType1.setType(rs.getString("type"));
                photoType1.setType_EN(rs.getString("type_EN"));

                PhotoTypesList.add(photoType1);
            }

            rs.close();

            st.close();

            // Closing here and again in finally does no harm, because closing a JDBC connection
            // that is already closed has no effect.
            conexion.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(conexion);
        }
        return photoTypeResult(PhotoTypesList);
    }
	/**
	 * Builds one header row and then one row per list element, in list order; an empty list gives
	 * just the header. The text columns are escaped, while the id is printed as it is.
	 */
	public static String photoTypeResult(LinkedList<PhotoType> list){ //method to show the results of a photo type consult
		String result = "<h1>Content of table photo type</h1>" +
						"<table >" +
						"<tr>" +
						"<td> id </td>" +
						"<td> type </td>" +
						"<td> type_EN </td>" +
						"</tr>" ;
	            for (int i= 0;i < list.size();i++){
	            	result +="<tr>";
	            	result +="<td>"+list.get(i).getId()+"</td>";
	        		result +="<td>"+escapeHtml(list.get(i).getType())+"</td>";
	        		result +="<td>"+escapeHtml(list.get(i).getType_EN())+"</td>";
	        		result +="</tr>";
	            	
	            }
			result += "</table>";
			return result;
	}
	
	/**
	 * Finds rows that match any of the three values and returns them as a form whose radio
	 * buttons, all named id, let one row be picked and posted to editPhotoType.jsp. For example,
	 * id 3 with both texts blank returns only row 3, while id 0 with type X returns every row
	 * whose type is X, plus row 0 if it exists. A failure while querying returns the empty string.
	 */
	public static String findPhotoTypes(int id,String type,String type_EN){//method to get a select list from a table
		LinkedList<PhotoType> PhotoTypesList= new LinkedList();
		String result ="";
		Connection conexion = null;
		try {
	        
            Class.forName(className).newInstance();

            conexion = DriverManager.getConnection(host+dataBase,user, password);
            
            PreparedStatement st = conexion.prepareStatement("select * from photo_type where (id = ? " +
            											"OR type = ? " +
            											"OR type_EN = ? )");
            // The id is always part of the OR, so the row with this id comes back even when both
            // texts are blank.
            st.setInt(1, id);
            // A blank field is left out of the search: null matches no row.
            st.setString(2, "".equals(type) ? null : type);
            // Only the empty string is converted; a null argument is bound as null directly and so
            // also matches nothing.
            st.setString(3, "".equals(type_EN) ? null : type_EN);

            ResultSet rst = st.executeQuery();
            
            while (rst.next()) {
                PhotoType photoType1 = new PhotoType();

                photoType1.setId(rst.getInt("id"));
                photoType1.setType(rst.getString("type"));
                photoType1.setType_EN(rst.getString("type_EN"));

                PhotoTypesList.add(photoType1);
            }

            rst.close();
            st.close();
            conexion.close();
            
            // The form is built only after every row is read and the connection is closed; each
            // radio value is that row's id.
            result = "<form method=\"post\" action=\"editPhotoType.jsp\" name=\"formChoosePhotoType\">"+
    				"<h1>Content of table photo type</h1>" +
						"<table >" +
						"<tr>" +
						"<td>Choose</td>" +
						"<td> id </td>" +
						"<td> type </td>" +
						"<td> type_EN </td>" +
						"</tr>" ;
	            for (int i= 0;i < PhotoTypesList.size();i++){
	            	result +="<tr>";
	            	result +="<td> <input name=\"id\" type=\"radio\" value=\""+PhotoTypesList.get(i).getId()+"\"></td>";
	            	result +="<td>"+PhotoTypesList.get(i).getId()+"</td>";
	        		result +="<td>"+escapeHtml(PhotoTypesList.get(i).getType())+"</td>";
	        		result +="<td>"+escapeHtml(PhotoTypesList.get(i).getType_EN())+"</td>";
	        		result +="</tr>";
	            	
	            }
			result += "</table>"+
					"<input type=\"submit\" name=\"edit\" value=\"Edit\">" +
					"<input type=\"reset\" value=\"Reset\"> " +
					"</form>" ;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(conexion);
        }
		return result;	

	}
	/**
	 * Changes type and type_EN of the row with this id in two steps on two connections: it first
	 * reads the stored values, then writes the merged ones. A blank or null argument keeps the
	 * stored value; for example, with stored type X and type_EN Y, a call with an empty newType
	 * and Z writes X and Z.
	 */
	public static void photoTypeUpdate(int id,String newType,String newType_EN){
		Connection conn = null, con = null;
		try{
			
			Class.forName(className).newInstance();

            conn = DriverManager.getConnection(host+dataBase,user, password);
            
            Statement st = conn.createStatement();
            
            // The id is an int, so the quoted literal can only hold digits.
            ResultSet rst = st.executeQuery("select * from photo_type where id = '"+id+"'");
	            // Moves to the single matching row; if none exists, the following getString
	            // throws, the trace is printed and no update runs.
	            rst.next();
	            
	            PhotoType photoType1 = new PhotoType();
	            
	            photoType1.setType(rst.getString("type"));
	            photoType1.setType_EN(rst.getString("type_EN"));
	            
	            // empty or missing values keep the stored ones
	            if("".equals(newType) || newType == null){
	            newType=photoType1.type;	
	            }
	            if("".equals(newType_EN) || newType_EN == null){
	            newType_EN=photoType1.type_EN;	
	            }
	           
	            
	            // The read connection is closed before a second one is opened for the write;
	            // finally closes both again if anything throws.
	            rst.close();
	            st.close();
	            conn.close();
            
            
            Class.forName(className).newInstance();
            
            con = DriverManager.getConnection(host+dataBase,user, password);
             
            // Both text columns are always written, so an unchanged one is written back with its
            // stored value.
            PreparedStatement stmt = con.prepareStatement("UPDATE photo_type SET type = ?," +
           										 "type_EN = ? "+
           										 "WHERE id = ?");
            stmt.setString(1, newType);
            stmt.setString(2, newType_EN);
            stmt.setInt(3, id);
 					
           stmt.executeUpdate();
 			
			
			stmt.close();
	        con.close();
	        
	 		
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			close(conn, con);
		}
	
		
	}
	/**
	 * Inserts one row with the given texts when at least one of them is neither null nor empty.
	 * NULL is passed for id so the database supplies it.
	 */
	public static void photoTypeCreate(String type,String type_EN){
		Connection conexion = null;
		try{//Insert a new PhotoType
			// Example: ("", null) inserts nothing and opens no connection, while (null, "Z")
			// inserts a row whose type is NULL.
			if ((type != null && !"".equals(type)) || (type_EN != null && !"".equals(type_EN))){
			// The connection is opened only after the check passes, so close in finally may
			// receive null and skip it.
			Class.forName(className);

	        conexion = DriverManager.getConnection(host+dataBase,user, password);

	        PreparedStatement st = conexion.prepareStatement("INSERT INTO photo_type (id , type ," +
            							"type_EN ) " +
            				"VALUES ( NULL , ?, ?)");
	        st.setString(1, type);
	        st.setString(2, type_EN);

            st.executeUpdate();

            st.close();

            conexion.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		} finally {
			close(conexion);
		}
	}
	/**
	 * Works in two modes on ids given as strings. With confirm false it looks up each id and
	 * returns a table of those rows followed by a form posting to deletePhotoType.jsp with Accept
	 * and Edit buttons; nothing is deleted. With confirm true it deletes each id in turn with one
	 * prepared statement and returns Save Succesfull. On any exception the trace is printed and
	 * the text built so far is returned.
	 */
	public static String photoTypeDelete(String id[],boolean confirm){//delete a PhotoType/s
		String result ="";
		Connection conn = null, connect = null;
		try {
			
            Class.forName(className).newInstance();

            // This connection serves only the confirmation lookups; when confirm is true it stays
            // unused and is closed by finally.
            conn = DriverManager.getConnection(host+dataBase,user, password);
            
            if(!confirm){
	            result = "<h2>Are this the photo types that you want to delete?</h2>" +
						"<table >" +
						"<tr>" +
						"<td> id </td>" +
						"<td> type </td>" +
						"<td> type_EN </td>" +
						"</tr>";
           
	            // Each id gets its own Statement and ResultSet, closed at the end of the pass, so
	            // only one pair is open at a time.
	            for (int i=0; i<id.length;i++){
	    			Statement st = conn.createStatement();
	    			
	    		    // Parsing first means the SQL only ever receives digits; a non-numeric id
	    		    // throws NumberFormatException and the table stops at that point.
	    		    int temp =Integer.parseInt(id[i]);
	    			
					ResultSet rs= st.executeQuery("SELECT * FROM photo_type WHERE id = '"+temp+"'");
					
						// An id with no row makes the following getInt throw, which ends the
						// listing and returns the rows shown so far.
						rs.next();
	        	
							PhotoType photoType1 = new PhotoType();

							photoType1.setId(rs.getInt("id"));
							photoType1.setType(rs.getString("type"));
							photoType1.setType_EN(rs.getString("type_EN"));
						
							
				            
	            	result +="<tr>";
	        		result +="<td>"+photoType1.getId()+"</td>";
	    			result +="<td>"+escapeHtml(photoType1.getType())+"</td>";
	    			result +="<td>"+escapeHtml(photoType1.getType_EN())+"</td>";
	    			result +="</tr>";
	    		
	           
	            	rs.close();
	            	st.close();
	           
	 			
	            }
	            result += "</table> " +
	            		"<form method=\"post\" action=\"deletePhotoType.jsp\" name=\"ConfirmDeletePhotoType\">" +
	            		"<input type=\"submit\" name=\"accept\" value=\"Accept\">" +
	            		"<input type=\"submit\" name=\"edit\" value=\"Edit\">" +
	            		"</form>";
            conn.close();
            }
            // The delete statement is prepared in both modes but executed only when confirm is
            // true.
            Class.forName(className).newInstance();

            connect = DriverManager.getConnection(host+dataBase,user, password);
    			
            PreparedStatement stt = connect.prepareStatement("DELETE FROM photo_type WHERE id = ?");
    				
            if(confirm == true){
            for (int i=0; i<id.length;i++){
            // An id that matches no row affects zero rows without error, and the loop goes on to
            // the next one.
            stt.setString(1, id[i]);
            stt.executeUpdate();
            	}
            // Set only after every delete has run; a failure part-way leaves the earlier deletes
            // done, since the connection stays in its default auto-commit mode, and returns an
            // empty string.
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
 * Lists every row with a checkbox named id, so several rows can be ticked and posted together to
 * confirmDeletePhotoType.jsp. Returns the empty string if the query fails.
 */
public static String choosePhotoType(){
	
	LinkedList<PhotoType> PhotoTypesList= new LinkedList();
	String result ="";
	Connection conexion = null;
	try {
       
        Class.forName(className).newInstance();

        conexion = DriverManager.getConnection(host+dataBase,user, password);

        Statement st = conexion.createStatement();

        ResultSet rst = st.executeQuery("select * from photo_type");

        while (rst.next()) {
            PhotoType photoType1 = new PhotoType();

            photoType1.setId(rst.getInt("id"));
            photoType1.setType(rst.getString("type"));
            photoType1.setType_EN(rst.getString("type_EN"));

            PhotoTypesList.add(photoType1);
        }

        rst.close();

        st.close();

        conexion.close();
        
        result = "<form method=\"post\" action=\"confirmDeletePhotoType.jsp\" name=\"formDeletePhotoType\">"+
        		"<h1>Content of table photo type</h1>" +
				"<table >" +
				"<tr>" +
				"<td>Choose</td>" +
				"<td> id </td>" +
				"<td> type </td>" +
				"<td> type_EN </td>" +
				"</tr>" ;
       for (int i= 0;i < PhotoTypesList.size();i++){
           	result +="<tr>";
           	// Each checkbox value is the row's id, which is the value photoTypeDelete later parses
           	// with Integer.parseInt.
           	result +="<td> <input type=\"checkbox\" name=\"id\" value=\""+PhotoTypesList.get(i).getId()+"\"></td>";
           	result +="<td>"+PhotoTypesList.get(i).getId()+"</td>";
       		result +="<td>"+escapeHtml(PhotoTypesList.get(i).getType())+"</td>";
       		result +="<td>"+escapeHtml(PhotoTypesList.get(i).getType_EN())+"</td>";
       		result +="</tr>";
           	
       }
	result += "</table> " +
			"<input type=\"submit\" name=\"delete\" value=\"Delete\">" +
			"</form>";
		} catch (Exception e) {
        e.printStackTrace();
    } finally {
        close(conexion);
    }
	return result;	
}

	/**
	 * Runs getPhotoTypes once against the configured database; a connection failure shows only as
	 * a printed stack trace.
	 */
	public static void main(String[] args) {
		LinkedList<PhotoType> PhotoTypesList = new LinkedList();
		photoTypeConsult.getPhotoTypes();
		
		System.out.println(photoTypeConsult.photoTypeResult(PhotoTypesList));

}
}
