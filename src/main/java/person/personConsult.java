/*
 * Reads, searches, creates, updates and deletes rows of the person table over JDBC, and returns
 * HTML fragments built from those rows. Every public method opens its own connection from the
 * shared static settings. It maps each row column by column into a Person, then closes the
 * connection again in a finally block through close. The listing methods render rows as tables:
 * the password column is always masked and text values pass through escapeHtml. Errors are printed
 * and swallowed, so callers get an empty or partial result rather than an exception.
 */
package person;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

import ranktable.Rank;

/**
 * Holds only static settings and static methods, so callers never create an instance and nothing
 * is kept between calls except the connection settings below.
 */
public class personConsult {
	/**
	 * Driver class loaded by name before each connection is opened; every method uses the same
	 * value.
	 */
	static String className="com.mysql.jdbc.Driver";
	/**
	 * JDBC URL prefix; each method appends dataBase to it to form the full connection URL.
	 */
	static String host = "jdbc:mysql://localhost:8889/";
	static String dataBase = "Project";
	/**
	 * Account name and the password field below are passed to DriverManager.getConnection by every
	 * method; findPersons and personCreate write personConsult.password because a parameter of
	 * theirs shadows this field.
	 */
	static String user = "root";
	static String password = "root";
	
	
	/**
	 * Cosulta a la base de datos de todos los registros de personas y las guarda en PersonsList.
	 */
	public static String getPersons(){
		// Rows are collected first and rendered afterwards, so if the query fails part way the
		// rows read so far are still rendered.
		LinkedList<Person> PersonsList = new LinkedList<Person>(); 
		Connection conexion = null;
		try{
			Class.forName(className).newInstance(); 													//Carga el driver JDBC
		    conexion =DriverManager.getConnection(host + dataBase,user,password); 		//Obtiene la conexion
			Statement st=conexion.createStatement();													// Ejecuta instrucción
			ResultSet rs=st.executeQuery("select * from person");												// Recuperra el resultado
		    while(rs.next()) {
		    	Person person = new Person();
		    	person.setId(rs.getInt("id"));
		    	person.setName(rs.getString("name"));
		    	person.setUsername(rs.getString("username"));
		    	person.setPassword(rs.getString("password"));
		    	person.setSurname(rs.getString("surname"));
		    	person.setBirth_date(rs.getString("birth_date"));
		    	person.setTeam(rs.getBoolean("team"));
		    	person.setNote(rs.getString("note"));
		    	person.setNote_EN(rs.getString("note_EN"));
		    	person.setActive(rs.getBoolean("active"));
		    	person.setSonkal_member(rs.getBoolean("sonkal_member"));
		    	person.setId_rank(rs.getInt("id_rank"));
		    	person.setExams_date(rs.getString("exams_date"));
		    	person.setDan_number(rs.getString("dan_number"));
		    	person.setPortrait(rs.getString("portrait"));
		    	PersonsList.add(person); 														// Añade el objeto en la lista
		    }
		    rs.close();
		    st.close();
		    conexion.close();
		}catch (Exception e){
			e.printStackTrace();
		} finally {
			// Runs on every path, including after the explicit close above; the close helper
			// passes over a connection that is null because the driver or connection step failed.
			close(conexion);
		}
		// Rendering happens outside the try, so a database failure still returns the table header
		// with whatever rows were read, possibly none.
		return personResult(PersonsList);
	}
	
	/**
	 * Builds a read-only HTML table from the given list, one row per Person in list order; an
	 * empty list yields just the header row and the closing tag.
	 */
	public static String personResult(LinkedList<Person> list){
		 String result="<h1>Content of table person</h1><table ><tr><td> Id </td><td> Name </td>" 
		        		+"<td> Username </td><td> Password </td><td> Surname </td><td> Birth Date</td>"
		        		+ "<td> Team </td><td> Note </td><td> Note in English</td><td> Active </td>"
		        		+ "<td> Sonkal Member </td><td> Id Rank </td><td> Exams Date </td>"
		        		+ "<td> Dan Number </td><td> Portrait </td></tr>";
		  
		  for(int i=0;i<list.size();i++)
			  {
			   	result = result +"<tr>"; 
	        	result = result + "<td>" + list.get(i).getId()+"</td>"; 
	        	result = result + "<td>"+ escapeHtml(list.get(i).getName())+"</td>"; 
	        	result = result + "<td>"+ escapeHtml(list.get(i).getUsername())+"</td>";
	        	// The stored password is never written out; every row shows the same fixed mask
	        	// instead.
	        	result = result + "<td>********</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getSurname())+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getBirth_date())+"</td>";
	        	// Booleans and ints are appended without escapeHtml because their text form cannot
	        	// contain markup characters.
	        	result = result + "<td>"+ list.get(i).getTeam()+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getNote())+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getNote_EN())+"</td>";
	        	result = result + "<td>"+ list.get(i).getActive()+"</td>";
	        	result = result + "<td>"+ list.get(i).getSonkal_member()+"</td>";
	        	result = result + "<td>"+ list.get(i).getId_rank()+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getExams_date())+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getDan_number())+"</td>";
	        	result = result + "<td>"+ escapeHtml(list.get(i).getPortrait())+"</td>";
	        	result = result +"</tr>"; 
			   }
			   result = result +"</table>";
		return result;
	}
	
/**
 * Returns the persons matching at least one of the given values, as a form posting to
 * editPerson.jsp with one radio button per row, so only one id can be chosen; a failure anywhere
 * before the form is built returns an empty string.
 */
public static String findPersons(int id, String name,String username,String password,String surname,String birth_date,boolean team,String note,String note_EN,boolean active,boolean sonkal_member,int id_rank,String exams_date,String dan_number,String portrait){
	LinkedList<Person> PersonsList = new LinkedList<Person>(); 
	String result="";
	Connection conexion = null;
	try{
		Class.forName(className).newInstance(); 													//Carga el driver JDBC
	    conexion =DriverManager.getConnection(host + dataBase,user,personConsult.password); 		//Obtiene la conexion
		PreparedStatement st=conexion.prepareStatement("select * from person where (id = ? "
				+"OR name = ? "+"OR username = ? "
				+"OR password = ? "+"OR surname = ? "
				+ "OR birth_date = ? "+"OR team = ? "
				+ "OR note = ? "+"OR note_EN= ? "
				+ "OR active = ? "+"OR sonkal_member = ? "
				+ "OR id_rank = ? "+"OR exams_date = ? "
				+ "OR dan_number = ? "+"OR portrait = ? )");				// Ejecuta instrucción
		// A blank field, an unticked flag or no rank is left out of the search: null matches no row.
		st.setString(1, String.valueOf(id));
		st.setString(2, "".equals(name) ? null : name);
		st.setString(3, "".equals(username) ? null : username);
		st.setString(4, "".equals(password) ? null : password);
		st.setString(5, "".equals(surname) ? null : surname);
		st.setString(6, "".equals(birth_date) ? null : birth_date);
		st.setString(7, team ? "true" : null);
		st.setString(8, "".equals(note) ? null : note);
		st.setString(9, "".equals(note_EN) ? null : note_EN);
		st.setString(10, active ? "true" : null);
		st.setString(11, sonkal_member ? "true" : null);
		// Rank uses -1 as its no-value marker, e.g. id_rank 3 binds "3" while -1 binds null.
		st.setString(12, id_rank == -1 ? null : String.valueOf(id_rank));
		st.setString(13, "".equals(exams_date) ? null : exams_date);
		st.setString(14, "".equals(dan_number) ? null : dan_number);
		st.setString(15, "".equals(portrait) ? null : portrait);
		ResultSet rst=st.executeQuery();	// Recuperra el resultado
	    while(rst.next()) {
	    	Person person = new Person();
	    	person.setId(rst.getInt("id"));
	    	person.setName(rst.getString("name"));
	    	person.setUsername(rst.getString("username"));
	    	person.setPassword(rst.getString("password"));
	    	person.setSurname(rst.getString("surname"));
	    	person.setBirth_date(rst.getString("birth_date"));
	    	person.setTeam(rst.getBoolean("team"));
	    	person.setNote(rst.getString("note"));
	    	person.setNote_EN(rst.getString("note_EN"));
	    	person.setActive(rst.getBoolean("active"));
	    	person.setSonkal_member(rst.getBoolean("sonkal_member"));
	    	person.setId_rank(rst.getInt("id_rank"));
	    	person.setExams_date(rst.getString("exams_date"));
	    	person.setDan_number(rst.getString("dan_number"));
	    	person.setPortrait(rst.getString("portrait"));

	    	PersonsList.add(person); 														// Añade el objeto en la lista
	    }
	    rst.close();
	    st.close();
	    conexion.close();
	    // The form is assembled only after the query succeeds; until then result stays empty,
	    // which is what an exception path returns.
	    result= "<form method=\"post\" action=\"editPerson.jsp\" name=\"formChoosePerson\">"
	        	+"<h1>Content of table person</h1><table ><tr><td>Choose</td><td> Id </td><td> Name </td>" 
	        	+"<td> Username </td><td> Password </td><td> Surname </td>"
	        	+ "<td> Birth Date</td><td> Team </td><td> Note </td>"
	        	+ "<td> Note in English</td><td> Active </td><td> Sonkal Member </td>"
	        	+ "<td> Id Rank </td><td> Exams Date </td><td> Dan Number </td><td> Portrait </td></tr>";
	  
	for(int i=0;i<PersonsList.size();i++)
	{
	result = result +"<tr>"; 
	// The radio value is the row id, so the submitted form carries a single parameter named id.
	result = result + "<td> <input name=\"id\" type=\"radio\" value=\""+PersonsList.get(i).getId()+"\"></td>";
	result = result + "<td>" + PersonsList.get(i).getId()+"</td>"; 
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getName())+"</td>"; 
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getUsername())+"</td>";
	result = result + "<td>********</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getSurname())+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getBirth_date())+"</td>";
	result = result + "<td>"+ PersonsList.get(i).getTeam()+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getNote())+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getNote_EN())+"</td>";
	result = result + "<td>"+ PersonsList.get(i).getActive()+"</td>";
	result = result + "<td>"+ PersonsList.get(i).getSonkal_member()+"</td>";
	result = result + "<td>"+ PersonsList.get(i).getId_rank()+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getExams_date())+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getDan_number())+"</td>";
	result = result + "<td>"+ escapeHtml(PersonsList.get(i).getPortrait())+"</td>";
	result = result +"</tr>"; 
	   }
	   // Submit and reset sit inside the same form as the radio buttons so the chosen id is sent
	   // with the Edit button.
	   result = result +"</table>"
	   					+"<input type=\"submit\" name=\"edit\" value=\"Edit\">"
	   					+"<input type=\"reset\" value=\"Reset\"> "
	   					 + "</form>";
	}catch (Exception e){
			e.printStackTrace();
		} finally {
			close(conexion);
		}
	return result;
	}
	
	/**
	 * Actualiza la persona con el id dado.
	 * Los campos vacios (o id_rank -1) conservan el valor guardado en la BD.
	 */
	public static void personUpdate(int id, String newName,String newUsername,String newPassword,String newSurname,String newBirth_date,boolean newTeam,
						      String newNote,String newNote_EN,boolean newActive,boolean newSonkal_member,int newId_rank,String newExams_date,
						      String newDan_number,String newPortrait){
			// Two connections are used in sequence: conn reads the current row, con writes the
			// update; both are listed in the finally so either is closed if an error leaves it
			// open.
			Connection conn = null, con = null;
			try{
		Class.forName(className).newInstance(); 
	    conn =DriverManager.getConnection(host + dataBase,user,password); 
			Statement st=conn.createStatement();
			// Only the first row for the id is read; if no row has this id, the getters below
			// throw, the exception is printed and no update runs.
			ResultSet rst=st.executeQuery("select * from person where id = '"+id+"'");
			
			/*
			 * Guarda objecto person del id de la persona con los atributos originales de la BD.
			 */
			rst.next();
				Person person1 = new Person();
	    	person1.setId(rst.getInt("id"));
	    	person1.setName(rst.getString("name"));
	    	person1.setUsername(rst.getString("username"));
	    	person1.setPassword(rst.getString("password"));
	    	person1.setSurname(rst.getString("surname"));
	    	person1.setBirth_date(rst.getString("birth_date"));
	    	person1.setTeam(rst.getBoolean("team"));
	    	person1.setNote(rst.getString("note"));
	    	person1.setNote_EN(rst.getString("note_EN"));
	    	person1.setActive(rst.getBoolean("active"));
	    	person1.setSonkal_member(rst.getBoolean("sonkal_member"));
	    	person1.setId_rank(rst.getInt("id_rank"));
	    	person1.setExams_date(rst.getString("exams_date"));
	    	person1.setDan_number(rst.getString("dan_number"));
	    	person1.setPortrait(rst.getString("portrait"));
				// Each blank or null text argument is replaced by the stored value, so a caller
				// sends only the fields to change; e.g. main passes username "" and birth_date
				// null, and both keep their database values.
				if("".equals(newName) || newName==null)              //Comprobación si el nuevo nombre es buit
					newName=person1.name;
				if("".equals(newUsername)|| newUsername==null)
					newUsername=person1.username;
				if("".equals(newPassword)|| newPassword==null)
					newPassword=person1.password;
				if("".equals(newSurname)|| newSurname==null)
					newSurname=person1.surname;
				if("".equals(newBirth_date)|| newBirth_date==null)
					newBirth_date=person1.birth_date;
				if("".equals(newNote)|| newNote==null)
					newNote=person1.note;
				if("".equals(newNote_EN)|| newNote_EN==null)
					newNote_EN=person1.note_EN;
				// The three boolean flags have no such marker and are always overwritten with the
				// values passed in.
				if(newId_rank==-1)
					newId_rank=person1.id_rank;
				if("".equals(newExams_date)|| newExams_date==null)
					newExams_date=person1.exams_date;
				if("".equals(newDan_number)|| newDan_number==null)
					newDan_number=person1.dan_number;
				if("".equals(newPortrait)|| newPortrait==null)
					newPortrait=person1.portrait;
				
			rst.close();
			st.close();
			conn.close();
			Class.forName(className).newInstance(); 													//Carga el driver JDBC
			con =DriverManager.getConnection(host + dataBase,user,password); 				//Obtiene conexion
				// Prints the resolved exams date and, below, the SQL text to standard output
				// before running the update.
				System.out.println(newExams_date);
				String ssql = "UPDATE person SET name = ?, "
						+ "username = ?, "
						+ "password = ? ,"
						+ "surname = ?, "
						+ "birth_date = ?, "
						+ "team = ?, "
						+ "note = ?, "
						+ "note_EN= ?, "
						+ "active = ?, "
						+ "sonkal_member = ?, "
						+ "id_rank = ?, "
						+ "exams_date = ? ,"
						+ "dan_number = ?, "
						+ "portrait = ? "
								+ "WHERE id = ?";
								System.out.println(ssql);
				PreparedStatement stmt=con.prepareStatement(ssql); 													//Prepara la instruccion
				stmt.setString(1, newName);
				stmt.setString(2, newUsername);
				stmt.setString(3, newPassword);
				stmt.setString(4, newSurname);
				stmt.setString(5, newBirth_date);
				// Booleans are sent as the strings "true" or "false", the same form personCreate
				// and findPersons use.
				stmt.setString(6, String.valueOf(newTeam));
				stmt.setString(7, newNote);
				stmt.setString(8, newNote_EN);
				stmt.setString(9, String.valueOf(newActive));
				stmt.setString(10, String.valueOf(newSonkal_member));
				stmt.setInt(11, newId_rank);
				stmt.setString(12, newExams_date);
				stmt.setString(13, newDan_number);
				stmt.setString(14, newPortrait);
				// The WHERE id is bound last, matching the final placeholder after the fourteen
				// SET columns.
				stmt.setInt(15, id);
				stmt.executeUpdate();						//Ejecuta instrucccion
				stmt.close();												//Cierra la base de datos
				con.close();
	}catch (Exception e){
			e.printStackTrace();
		} finally {
			close(conn, con);
		}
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
	 * Turns any value into its string form with the five HTML-special characters replaced by
	 * entities, e.g. a<b becomes a&lt;b; a null value becomes the text "null".
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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
	
	/**
	 * Returns the given date only if it has the shape yyyy-mm-dd, after trimming, with a year
	 * above 1900, a month below 13 and a day below 32; anything else yields the default
	 * 1900-01-01.
	 */
	public static String controlDate(String date){
		String dateTemp="1900-01-01";
		if(date == null || "".equals(date)){
			//no hacer nada
		}else{
			// Trimming first means " 2002-03-01 " is measured as 10 characters and accepted.
			date = date.trim();
			if(date.trim().length()==10){
				try{
				// Each part is parsed separately; e.g. 2002-03-01 gives 2002, 3 and 1, all in
				// range, while 1900-05-05 fails because the year must exceed 1900.
				if(Integer.parseInt(date.substring(0,4))>1900 && Integer.parseInt(date.substring(5,7))<13 
						&& Integer.parseInt(date.substring(8,10))<32){
					// The separators are checked after the numbers, so 2002/03/01 parses all three
					// parts yet is still rejected here.
					if("-".equals(date.substring(4,5)) && "-".equals(date.substring(7,8))){
						dateTemp=date;
					}
				}
				}catch(NumberFormatException e){
					//no es una fecha: se queda la fecha por defecto
				}
			}
		}
		// Invalid, empty and null input all return the default rather than null, so callers always
		// get a date string.
		return dateTemp;
	}
	
	
	
	/**
	 * Guarda en la base de datos una nueva persona con los valores que se le dan.
	 * @param name
	 * @param username
	 * @param surname
	 * @param password
	 */
	public static void personCreate(String name, String username, String password, String surname,String birth_date,boolean team,
				  String note,String note_EN,boolean active,boolean sonkal_member,int id_rank,String exams_date,String dan_number,
				  String portrait){
		// Inserts one row only when name, username, password and surname are all non-null and
		// non-empty; otherwise it returns without touching the database or reporting anything.
		Connection conexion = null;
		try{
			if( name == null || username == null || password == null || surname == null ||
				"".equals(name) || "".equals(username) || "".equals(password) || "".equals(surname)){
				//no guardar en bd, los atributos no pueden ser nulos.
			}else{
				// The driver class is only loaded here, without creating an instance as the other
				// methods do.
				Class.forName(className); 													//Carga el driver JDBC
				conexion =DriverManager.getConnection(host + dataBase,user,personConsult.password); 	//Se prepara la conexión a la Bd
				// The id column is given NULL rather than a value chosen here, so the id comes
				// from the database.
				PreparedStatement st=conexion.prepareStatement("INSERT INTO person (id , name ,username ,password, surname, birth_date, team, note, note_EN, active, "
				+ "sonkal_member, id_rank, exams_date, dan_number, portrait)" 
								+" VALUES ( NULL , ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"); 													//Prepara la SQL
				st.setString(1, name);
				st.setString(2, username);
				st.setString(3, password);
				st.setString(4, surname);
				st.setString(5, birth_date);
				st.setString(6, String.valueOf(team));
				st.setString(7, note);
				st.setString(8, note_EN);
				st.setString(9, String.valueOf(active));
				st.setString(10, String.valueOf(sonkal_member));
				// The rank is bound as text, including -1 if the caller passes it; no marker value
				// is treated specially on insert.
				st.setString(11, String.valueOf(id_rank));
				st.setString(12, exams_date);
				st.setString(13, dan_number);
				st.setString(14, portrait);
				st.executeUpdate();
									//Ejecuta la instrucción
				st.close();													//Cierra conexión
				conexion.close();
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the connection on the failure paths as well; on the skip path it is still
			// null and is passed over.
			close(conexion);
		}
	}
	
	/**
	 * Handles the two steps of deletion: with confirm false it returns a preview table of the rows
	 * for the given ids, with confirm true it deletes them all and returns a success message.
	 */
	public static String personDelete(String []id, boolean confirm){
		String result="";
		Connection conn = null, connect = null;
		try{
			Class.forName(className).newInstance(); 											//Carga el driver JDBC
			conn =DriverManager.getConnection(host + dataBase,user,password); 	
			// Preview path: each id is looked up with its own statement, and its row is rendered
			// in the same layout as personResult.
			if(confirm==false){
				result= "<h2>Are this the persons that you want to delete?</h2><table ><tr><td> Id </td><td> Name </td>" 
		        		+"<td> Username </td><td> Password </td><td> Surname </td><td> Birth Date</td>"
		        		+ "<td> Team </td><td> Note </td><td> Note in English</td><td> Active </td>"
		        		+ "<td> Sonkal Member </td><td> Id Rank </td><td> Exams Date </td>"
		        		+ "<td> Dan Number </td><td> Portrait </td></tr>";
				for(int i=0;i<id.length;i++){
					Statement st=conn.createStatement(); 			
					// Each id is parsed to an int before going into the query; a non-numeric id
					// throws, and the partly built table is returned.
					int temp = Integer.parseInt(id[i]);
					ResultSet rs=st.executeQuery("SELECT * FROM person WHERE id = '"+temp +"'");
					// Only the first row is read per id; an id with no row throws at the getters
					// and ends the preview there.
					rs.next();
					 Person person1 = new Person();
				    	person1.setId(rs.getInt("id"));
				    	person1.setName(rs.getString("name"));
				    	person1.setUsername(rs.getString("username"));
				    	person1.setPassword(rs.getString("password"));
				    	person1.setSurname(rs.getString("surname"));
				    	person1.setBirth_date(rs.getString("birth_date"));
				    	person1.setTeam(rs.getBoolean("team"));
				    	person1.setNote(rs.getString("note"));
				    	person1.setNote_EN(rs.getString("note_EN"));
				    	person1.setActive(rs.getBoolean("active"));
				    	person1.setSonkal_member(rs.getBoolean("sonkal_member"));
				    	person1.setId_rank(rs.getInt("id_rank"));
				    	person1.setExams_date(rs.getString("exams_date"));
				    	person1.setDan_number(rs.getString("dan_number"));
				    	person1.setPortrait(rs.getString("portrait"));
				    	
				    	result = result +"<tr>"; 
		        	result = result + "<td>"+ person1.getId()+"</td>"; 
		        	result = result + "<td>"+ escapeHtml(person1.getName())+"</td>"; 
		        	result = result + "<td>"+ escapeHtml(person1.getUsername())+"</td>";
		        	result = result + "<td>********</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getSurname())+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getBirth_date())+"</td>";
		        	result = result + "<td>"+ person1.getTeam()+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getNote())+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getNote_EN())+"</td>";
		        	result = result + "<td>"+ person1.getActive()+"</td>";
		        	result = result + "<td>"+ person1.getSonkal_member()+"</td>";
		        	result = result + "<td>"+ person1.getId_rank()+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getExams_date())+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getDan_number())+"</td>";
		        	result = result + "<td>"+ escapeHtml(person1.getPortrait())+"</td>";
		        	result = result +"</tr>"; 
		        	rs.close();
					st.close();												//Cierra la base de datos
				}
				result = result +"</table> "
								+"<form method=\"post\" action=\"deletePerson.jsp\" name=\"ConfirmDeletePerson\">"
								+"<input type=\"submit\" name=\"accept\" value=\"Accept\">"
								+"<input type=\"submit\" name=\"edit\" value=\"Edit\">"
								+"</form>";
								// The preview connection is closed here; the code below still
								// opens a second connection and prepares the DELETE even on this
								// path.
								conn.close();
			}

			Class.forName(className).newInstance(); 													//Carga el driver JDBC
			connect =DriverManager.getConnection(host + dataBase,user,password); 
			PreparedStatement stt=connect.prepareStatement("DELETE FROM person WHERE id = ?"); 
			// Rows are removed only on the confirm path, one executeUpdate per id, reusing the
			// same prepared statement.
			if(confirm==true){
				for(int i=0;i<id.length;i++){
					stt.setString(1, id[i]);
					stt.executeUpdate();
				}
				// Replaces any earlier text, so the confirm path returns only this message; an
				// exception before this line leaves result empty.
				result="Save Succesfull";
			}
			stt.close();
			connect.close();

		}catch (Exception e){
			e.printStackTrace();
		} finally {
			close(conn, connect);
		}
		return result;
	}
	
	/**
	 * Lists every person inside a form posting to confirmDeletePerson.jsp, with a checkbox per row
	 * so several ids can be chosen at once.
	 */
	public static String choosePerson(){
		LinkedList<Person> PersonsList = new LinkedList<Person>(); 
		String result="";
		Connection conexion = null;
		try{
			Class.forName(className).newInstance(); 													//Carga el driver JDBC
		    conexion =DriverManager.getConnection(host + dataBase,user,password); 		//Obtiene la conexion
			Statement st=conexion.createStatement();													// Ejecuta instrucción
			ResultSet rst=st.executeQuery("select * from person");									// Recuperra el resultado
		    while(rst.next()) {
		    	Person person1 = new Person();
		    	person1.setId(rst.getInt("id"));
		    	person1.setName(rst.getString("name"));
		    	person1.setUsername(rst.getString("username"));
		    	person1.setPassword(rst.getString("password"));
		    	person1.setSurname(rst.getString("surname"));
		    	person1.setBirth_date(rst.getString("birth_date"));
		    	person1.setTeam(rst.getBoolean("team"));
		    	person1.setNote(rst.getString("note"));
		    	person1.setNote_EN(rst.getString("note_EN"));
		    	person1.setActive(rst.getBoolean("active"));
		    	person1.setSonkal_member(rst.getBoolean("sonkal_member"));
		    	person1.setId_rank(rst.getInt("id_rank"));
		    	person1.setExams_date(rst.getString("exams_date"));
		    	person1.setDan_number(rst.getString("dan_number"));
		    	person1.setPortrait(rst.getString("portrait"));
		    	PersonsList.add(person1); 														// Añade el objeto en la lista
		    }
		    rst.close();
		    st.close();
		    conexion.close();
		    result= "<form method=\"post\" action=\"confirmDeletePerson.jsp\" name=\"formDeletePerson\">"
		        	+"<h1>Content of table person</h1><table ><tr><td>Choose</td><td> Id </td><td> Name </td>" 
		        	+"<td> Username </td><td> Password </td><td> Surname </td>"
		        	+ "<td> Birth Date</td><td> Team </td><td> Note </td>"
		        	+ "<td> Note in English</td><td> Active </td><td> Sonkal Member </td>"
		        	+ "<td> Id Rank </td><td> Exams Date </td><td> Dan Number </td><td> Portrait </td></tr>";
		  
		for(int i=0;i<PersonsList.size();i++)
		{
		result = result +"<tr>"; 
		// All checkboxes share the name id, so the selected values arrive as several values under
		// one parameter name, matching the String array that personDelete takes.
		result = result + "<td> <input type=\"checkbox\" name=\"id\" value=\""+PersonsList.get(i).getId()+"\"></td>";
		result = result + "<td>" + PersonsList.get(i).getId()+"</td>"; 
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getName())+"</td>"; 
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getUsername())+"</td>";
		result = result + "<td>********</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getSurname())+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getBirth_date())+"</td>";
		result = result + "<td>"+ PersonsList.get(i).getTeam()+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getNote())+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getNote_EN())+"</td>";
		result = result + "<td>"+ PersonsList.get(i).getActive()+"</td>";
		result = result + "<td>"+ PersonsList.get(i).getSonkal_member()+"</td>";
		result = result + "<td>"+ PersonsList.get(i).getId_rank()+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getExams_date())+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getDan_number())+"</td>";
		result = result + "<td>"+ escapeHtml(PersonsList.get(i).getPortrait())+"</td>";
		result = result +"</tr>"; 
		   }
		   
		   result = result +"</table> "
		   	+"<input type=\"submit\" name=\"delete\" value=\"Delete\">"
		   	+"</form>";  
		}catch (Exception e){
				e.printStackTrace();
			} finally {
				close(conexion);
			}	
		return result;
		}
	/**
	 * Builds an HTML select named id_rank with one option per rank row: the rank id is the value
	 * and its colour is the shown text.
	 */
	public static String listOfRanks(){
		String result="";
		LinkedList<Rank> RanksList = new LinkedList<Rank>(); 
		Connection conexion = null;
		try{
			Class.forName(className).newInstance(); 													//Carga el driver JDBC
		    conexion =DriverManager.getConnection(host + dataBase,user,password); 		//Obtiene la conexion
			Statement st=conexion.createStatement();													//Ejecuta instrucción
			ResultSet rst=st.executeQuery("select * from rank");													//Recuperra el resultado
		    while(rst.next()) {
		    	Rank rank = new Rank();
		    	rank.setId(rst.getInt("id"));
		    	rank.setColour(rst.getString("colour"));
		    	rank.setColour_en(rst.getString("colour_en"));
		    	rank.setRank_name(rst.getString("rank_name"));
		    	RanksList.add(rank); 														// Añade el objeto en la lista
		    }
		    rst.close();
		    st.close();
		    conexion.close();
		    // The list height equals the number of ranks, so every option is visible without
		    // scrolling; an empty rank table gives size 0.
		    result= "<select name =\"id_rank\" size=\""+RanksList.size()+"\">";
		    for(int i=0;i<RanksList.size();i++){
		    	result = result +"<option value=\""+RanksList.get(i).getId()+"\"> "+escapeHtml(RanksList.get(i).getColour())+""; 		   		
		    }
		    result= result+"</select><br>";
		}catch (Exception e){
			e.printStackTrace();
			} finally {
				close(conexion);
			}
		return result;
	}
	
	
	
	/**
	 * Método principal para l'execució del programa.
	 * @param args
	 */
	public static void main(String[] args) {
		int id = 14;
		String name = "asdafa";
		String username = "";
		String pas = "password";
		String surname = "asdadad";
		String birth_date = null;
		Boolean team = true;
		String note = "note";
		String note_EN = "note_EN";
		Boolean active = false;
		Boolean sonkal_member =  true;
		String fecha = "2002-03-01";
		int id_rank = 1;
		// Prints 2002-03-01, since it passes every check in controlDate.
		System.out.println(controlDate(fecha));
		String exams_date = "2002-03-04";
		String dan_number = "dannum";
		String portrait = "portrait";
		
		
		//actualitza la persona amb els valors 
		personUpdate(id,name,username,pas,surname,birth_date,team,note,note_EN,active,sonkal_member,id_rank,exams_date,dan_number,portrait);
		
	}

}
