/*
 * Reads and changes rows of the rank table, with columns colour, colour_en and rank_name, over
 * JDBC and returns HTML fragments for pages to print. Each public method that talks to the
 * database loads the driver, opens its own connection from the static settings, closes it inline
 * and again in a finally block through close, so a failure part-way still releases it. Rows are
 * copied into Rank objects, then rendered as tables with their text escaped by escapeHtml.
 * Deleting goes in steps: chooseRank offers checkboxes, rankDelete with confirm false lists the
 * chosen rows, and with confirm true removes them. Exceptions are printed and swallowed, so
 * callers see an empty or partial string, or no change.
 */
package ranktable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class rankConsult {
/**
 * Settings used by every method: the driver class name, and the JDBC URL formed as host followed
 * by dataBase, with the user and password.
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
	 * attributes. For example, a<b becomes a&lt;b. Null stays null, so a null column prints as the
	 * text null once it is concatenated.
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
	 * Reads every rank row and renders it through rankResult. If connecting or reading throws, the
	 * trace is printed and whatever rows were read are still rendered, so an early failure yields
	 * a table with only its header.
	 */
	public static String getRanks() {
		LinkedList<Rank> RanksList = new LinkedList();
		Connection conexion = null;
		try {//Conect to data base and consult a list of RanksList
        
            // Instantiating the driver class makes a driver for the jdbc:mysql URL available to
            // DriverManager before connecting.
            Class.forName(className).newInstance();

            conexion = DriverManager.getConnection(host+dataBase,user, password);

            Statement st = conexion.createStatement();

            ResultSet rs = st.executeQuery("select * from rank");

            

            // One Rank per row, with all four columns copied; the list order is whatever the
            // database returns, since the query has no ORDER BY.
            while (rs.next()) {
                Rank rank = new Rank();

                rank.setId(rs.getInt("id"));
                rank.setColour(rs.getString("colour"));
                rank.setColour_en(rs.getString("colour_en"));
                rank.setRank_name(rs.getString("rank_name"));

                RanksList.add(rank);
            }

            rs.close();

            st.close();

            // Closing inline and again in finally is harmless, because closing an already closed
            // JDBC connection has no effect.
            conexion.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(conexion);
        }
        return rankResult(RanksList);
    }
	/**
	 * Emits a header row and then one row per list element in order, with the three text columns
	 * escaped; an empty list gives the header alone.
	 */
	public static String rankResult(LinkedList<Rank> list){ //method to show the results of a rank consult
		String result = "<h1>Content of table rank</h1>" +
						"<table >" +
						"<tr>" +
						"<td> id </td>" +
						  "<td> color </td>" +
						  "<td> color_en </td>" +
						  "<td> rank_name</td>" +
						"</tr>" ;
	            for (int i= 0;i < list.size();i++){
	            	result +="<tr>";
	            	result +="<td>"+list.get(i).getId()+"</td>";
	        		result +="<td>"+escapeHtml(list.get(i).getColour())+"</td>";
	        		result +="<td>"+escapeHtml(list.get(i).getColour_en())+"</td>";
	        		result +="<td>"+escapeHtml(list.get(i).getRank_name())+"</td>";
	        		result +="</tr>";
	            	
	            }
			result += "</table>";
			return result;
	}
	/**
	 * Returns the rows matching any of the four values as a form posting to editRank.jsp, where
	 * radio buttons all named id allow exactly one row to be chosen. For example, id 2 with every
	 * text blank returns only row 2; id 0 with rank_name X returns every row named X plus row 0 if
	 * it exists. If the query fails, the empty string is returned.
	 */
	public static String findRanks(int id,String colour,String colour_EN,String rank_name){//method to get a select list from a table
		LinkedList<Rank> RanksList= new LinkedList();
		String result ="";
		Connection conexion = null;
		try {
	        
            Class.forName(className).newInstance();

            conexion = DriverManager.getConnection(host+dataBase,user, password);
            
            PreparedStatement st = conexion.prepareStatement("select * from rank where (id = ? " +
            											"OR colour = ? " +
            											"OR colour_EN = ? )"+
            											"OR rank_name = ?");
            // The id always takes part in the match, so the row with this id is returned even when
            // every text is blank.
            st.setInt(1, id);
            // A blank field is left out of the search: null matches no row.
            st.setString(2, "".equals(colour) ? null : colour);
            st.setString(3, "".equals(colour_EN) ? null : colour_EN);
            // The closing parenthesis comes before the last OR, but every term is joined by OR, so
            // a row still matches when any one of the four values equals its column.
            st.setString(4, "".equals(rank_name) ? null : rank_name);

            ResultSet rst = st.executeQuery();
            
            while (rst.next()) {
                Rank rank = new Rank();

                rank.setId(rst.getInt("id"));
                rank.setColour(rst.getString("colour"));
                rank.setColour_en(rst.getString("colour_en"));
                rank.setRank_name(rst.getString("rank_name"));

                RanksList.add(rank);
            }

            rst.close();
            st.close();
            conexion.close();
            
            // Built only after all rows are read and the connection closed; each radio value is
            // that row's id.
            result = "<form method=\"post\" action=\"editRank.jsp\" name=\"formChooseRank\">"+
    				"<h1>Content of table rank</h1>" +
						"<table >" +
						"<tr>" +
						"<td>Choose</td>" +
						"<td> id </td>" +
						"<td> color </td>" +
						"<td> color_en </td>" +
						"<td> rank_name</td>" +
						"</tr>" ;
	            for (int i= 0;i < RanksList.size();i++){
	            	result +="<tr>";
	            	result +="<td> <input name=\"id\" type=\"radio\" value=\""+RanksList.get(i).getId()+"\"></td>";
	            	result +="<td>"+RanksList.get(i).getId()+"</td>";
	        		result +="<td>"+escapeHtml(RanksList.get(i).getColour())+"</td>";
	        		result +="<td>"+escapeHtml(RanksList.get(i).getColour_en())+"</td>";
	        		result +="<td>"+escapeHtml(RanksList.get(i).getRank_name())+"</td>";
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
	 * Replaces colour, colour_EN and rank_name of the row with this id, first reading the stored
	 * values on one connection, then writing on a second. A blank or null argument keeps the
	 * stored value: with stored colour X, colour_en Y and rank_name Z, a call with (id, "", "W",
	 * null) writes X, W and Z.
	 */
	public static void rankUpdate(int id,String newColour,String newColour_EN,String newRank_name){
		Connection conn = null, con = null;
		try{
			
			Class.forName(className).newInstance();

            conn = DriverManager.getConnection(host+dataBase,user, password);
            
            Statement st = conn.createStatement();
            
            // Built by concatenation, but id is an int, so only digits enter the SQL text.
            ResultSet rst = st.executeQuery("select * from rank where id = '"+id+"'");
	            // Positions on the matching row; when there is none, the next getString throws,
	            // the trace is printed and nothing is updated.
	            rst.next();
	            
	            Rank rank = new Rank();
	            
	            rank.setColour(rst.getString("colour"));
	            rank.setColour_en(rst.getString("colour_en"));
	            rank.setRank_name(rst.getString("rank_name"));
	            
	            // empty or missing values keep the stored ones
	            if("".equals(newColour) || newColour == null){
	            newColour=rank.colour;	
	            }
	            if("".equals(newColour_EN) || newColour_EN == null){
	            newColour_EN=rank.getColour_en();		
	            }
	            if("".equals(newRank_name) || newRank_name == null){
	            newRank_name=rank.rank_name;	
	            }
	            
	            // The read connection is closed before the write connection opens; finally closes
	            // both again after a failure.
	            rst.close();
	            st.close();
	            conn.close();
            
            
            Class.forName(className).newInstance();
            
            con = DriverManager.getConnection(host+dataBase,user, password);
             
            // All three text columns are always set, so a kept value is written back unchanged.
            PreparedStatement stmt = con.prepareStatement("UPDATE rank SET colour = ?," +
           									 "colour_EN = ?,"+
           									 "rank_name = ? "+
           									 "WHERE id = ?");
            stmt.setString(1, newColour);
            stmt.setString(2, newColour_EN);
            stmt.setString(3, newRank_name);
            stmt.setInt(4, id);
 					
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
	public static void rankCreate(String colour,String colour_EN,String rank_name){
		Connection conexion = null;
		try{//Insert a new Rank
			// Example: ("", null, "") inserts nothing and opens no connection, while (null, null,
			// "X") inserts a row whose colour and colour_EN are NULL.
			if ((colour != null && !"".equals(colour)) || (colour_EN != null && !"".equals(colour_EN)) || (rank_name != null && !"".equals(rank_name))){
			// The connection is opened only inside this check, so close in finally may receive
			// null and skip it.
			Class.forName(className);

	        conexion = DriverManager.getConnection(host+dataBase,user, password);

	        PreparedStatement st = conexion.prepareStatement("INSERT INTO rank (id , colour ," +
            							"colour_EN , rank_name) " +
            				"VALUES ( NULL , ?, ?, ?)");
	        st.setString(1, colour);
	        st.setString(2, colour_EN);
	        st.setString(3, rank_name);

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
	 * Has two modes for ids passed as strings. With confirm false it looks up each id and returns
	 * a table of those rows plus a form posting to deleteRank.jsp with Accept and Edit buttons;
	 * nothing is deleted. With confirm true it deletes each id in turn with one prepared statement
	 * and returns Save Succesfull. On any exception the trace is printed and the text built so far
	 * is returned.
	 */
	public static String rankDelete(String id[],boolean confirm){//delete a Rank/s
		String result ="";
		Connection conn = null, connect = null;
		try {
			
            Class.forName(className).newInstance();

            // This connection is used only for the confirmation lookups; when confirm is true it
            // stays idle and finally closes it.
            conn = DriverManager.getConnection(host+dataBase,user, password);
            
            if(!confirm){
	            result = "<h2>Are this the ranks that you want to delete?</h2>" +
						"<table >" +
						"<tr>" +
						"<td> id </td>" +
						  "<td> color </td>" +
						  "<td> color_en </td>" +
						  "<td> rank_name</td>" +
						"</tr>";
           
	            // Each id uses its own Statement and ResultSet, closed at the end of its pass, so
	            // at most one pair is open at once.
	            for (int i=0; i<id.length;i++){
	    			Statement st = conn.createStatement();
	    			
	    		    // The parse keeps the SQL to digits only; a non-numeric id throws
	    		    // NumberFormatException and cuts the table short.
	    		    int temp =Integer.parseInt(id[i]);
	    			
					ResultSet rs= st.executeQuery("SELECT * FROM rank WHERE id = '"+temp+"'");
					
					// If no row has this id, the following getInt throws and the listing ends with
					// the rows shown so far.
					rs.next();
	        	
					Rank rank = new Rank();

					rank.setId(rs.getInt("id"));
					rank.setColour(rs.getString("colour"));
					rank.setColour_en(rs.getString("colour_en"));
					rank.setRank_name(rs.getString("rank_name"));
						
							
				            
	            	result +="<tr>";
	        		result +="<td>"+rank.getId()+"</td>";
	    			result +="<td>"+escapeHtml(rank.getColour())+"</td>";
	    			result +="<td>"+escapeHtml(rank.getColour_en())+"</td>";
	    			result +="<td>"+escapeHtml(rank.getRank_name())+"</td>";
	    			result +="</tr>";
	    		
	           
	            	rs.close();
	            	st.close();
	           
	 			
	            }
	            result += "</table> " +
	            		"<form method=\"post\" action=\"deleteRank.jsp\" name=\"ConfirmDeleteRank\">" +
	            		"<input type=\"submit\" name=\"accept\" value=\"Accept\">" +
	            		"<input type=\"submit\" name=\"edit\" value=\"Edit\">" +
	            		"</form>";
            conn.close();
            }
            // The delete is prepared whichever mode is chosen, but it only runs when confirm is
            // true.
            Class.forName(className).newInstance();

            connect = DriverManager.getConnection(host+dataBase,user, password);
    			
            PreparedStatement stt = connect.prepareStatement("DELETE FROM rank WHERE id = ?");
    				
            if(confirm == true){
            for (int i=0; i<id.length;i++){
            // An id matching no row simply affects zero rows, and the loop carries on.
            stt.setString(1, id[i]);
            stt.executeUpdate();
            	}
            // Reached only after all deletes succeed; a failure part-way keeps the earlier
            // deletes, because auto-commit is left at its JDBC default, and returns an empty
            // string.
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
 * Renders every rank row with a checkbox named id, so several rows can be ticked and sent together
 * to confirmDeleteRank.jsp. The empty string is returned if the query fails.
 */
public static String chooseRank(){
	
	LinkedList<Rank> RanksList = new LinkedList();
	String result ="";
	Connection conexion = null;
	try {
       
        Class.forName(className).newInstance();

        conexion = DriverManager.getConnection(host+dataBase,user, password);

        Statement st = conexion.createStatement();

        ResultSet rst = st.executeQuery("select * from rank");

        while (rst.next()) {
            Rank rank = new Rank();

            rank.setId(rst.getInt("id"));
            rank.setColour(rst.getString("colour"));
            rank.setColour_en(rst.getString("colour_en"));
            rank.setRank_name(rst.getString("rank_name"));

            RanksList.add(rank);
        }

        rst.close();
        st.close();
        conexion.close();
        
        result = "<form method=\"post\" action=\"confirmDeleteRank.jsp\" name=\"formDeleteRank\">"+
        		"<h1>Content of table rank</h1>" +
				"<table >" +
				"<tr>" +
				"<td>Choose</td>" +
				"<td> id </td>" +
				"<td> color </td>" +
				  "<td> color_en </td>" +
				  "<td> rank_name</td>" +
				"</tr>" ;
       for (int i= 0;i < RanksList.size();i++){
           	result +="<tr>";
           	// The checkbox value is the row's id, the text rankDelete later parses with
           	// Integer.parseInt.
           	result +="<td> <input type=\"checkbox\" name=\"id\" value=\""+RanksList.get(i).getId()+"\"></td>";
           	result +="<td>"+RanksList.get(i).getId()+"</td>";
       		result +="<td>"+escapeHtml(RanksList.get(i).getColour())+"</td>";
       		result +="<td>"+escapeHtml(RanksList.get(i).getColour_en())+"</td>";
       		result +="<td>"+escapeHtml(RanksList.get(i).getRank_name())+"</td>";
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
}
