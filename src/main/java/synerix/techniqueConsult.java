/*
 * Reads and changes rows of the technique table over JDBC and turns them into HTML fragments for
 * web pages. Every public method opens its own connection from the shared static settings, runs
 * its statements, closes what it opened and hands closing again to close in a finally block. A
 * failure only prints a stack trace and leaves the method to return whatever it had built by then.
 * Rows are copied into Technique objects, and their text goes through escapeHtml into table cells;
 * the chooser forms post selected ids to the JSP pages they name, while techniqueUpdate and
 * techniqueDelete take an id or an array of ids.
 */
package synerix;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

import technique.Technique;

/**
 * Holds only static members and no instance state; the static fields below are read by every
 * method to build the connection URL and log in.
 */
public class techniqueConsult {

    //variables for the connection to DB
    
    static String className = "com.mysql.jdbc.Driver";
    /**
     * host and dataBase are joined with no separator added, so host must end in a slash for the
     * URL to name the database.
     */
    static String host = "jdbc:mysql://localhost:8889/";
    static String dataBase = "Project";
    static String user = "root";
    static String password = "root";

    
    /**
     * Loads every row of technique, in the order the database returns them, and renders them with
     * techniqueResult. The list is created before the try, so if reading fails part way the rows
     * read so far are still rendered, and a failed connection yields just the heading and an empty
     * table.
     */
    public static String getTechniques() {
        LinkedList<Technique> techniquesList = new LinkedList<>();
        Connection conexion = null;
        try {
            // Class.forName loads the driver class so that it can register with DriverManager
            // before getConnection is called; the object from newInstance is discarded.
            Class.forName(className).newInstance();
            conexion = DriverManager.
                    getConnection(host + dataBase, user, password);
            Statement st = conexion.createStatement();
            ResultSet rs = st.executeQuery("select * from technique");
            
            while (rs.next()) {
                // Columns are read by name, so their position in the select * result does not
                // matter.
                Technique technique = new Technique();
                technique.setId(rs.getInt("id"));//toamamos el campo id de la tabla de DB
                technique.setName(rs.getString("name"));
                technique.setName_EN(rs.getString("name_EN"));
                technique.setDescription(rs.getString("description"));
                technique.setDescription_EN(rs.getString("description_EN"));
                technique.setNote(rs.getString("note"));
                technique.setNote_EN(rs.getString("note_EN"));
                technique.setShow_in_list(rs.getBoolean("show_in_list"));
                techniquesList.add(technique);//agregamos los valores obtenidos al arreglo
            }
            // The finally block closes conexion a second time; Connection.close on an already
            // closed connection does nothing.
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
     * Builds the table as one string: a heading and a header row of eight columns, then one row
     * per Technique in list order. Text fields go through escapeHtml while the id and flag are
     * written as they are; a list of two techniques gives three tr elements, and an empty list
     * gives the header row alone.
     */
    public static String techniqueResult(LinkedList<Technique> list) { //Metodo para mostrar el resultado de getTechniques method 
        String result = "<h1>Content of table Technique</h1>"
                + "<table >"
                + "<tr>"
                + "<td> Id </td>"
                + "<td> Name </td>"
                + "<td> Name in English </td>"
                + "<td> Description </td>"
                + "<td> Description in English </td>"
                + "<td> Note </td>"
                + "<td> Note in English </td>"
                + "<td> Show in List </td>"
                + "</tr>";
        for (int i = 0; i < list.size(); i++) {
            result += "<tr>";
            result += "<td>" + list.get(i).getId() + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getName()) + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getName_EN()) + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getDescription()) + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getDescription_EN()) + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getNote()) + "</td>";
            result += "<td>" + escapeHtml(list.get(i).getNote_EN()) + "</td>";
            result += "<td>" + list.get(i).getShow_in_list() + "</td>";
            result += "</tr>";
        }
        result += "</table>";
        return result;
    }

    
    /**
     * Searches technique for rows matching any one of the given values, since the conditions are
     * joined by OR, and returns a form listing them with a radio button per row that posts the
     * chosen id to editTechnique.jsp. For example, id 3 with name "Knot" and everything else blank
     * returns row 3 plus every row named Knot.
     */
    public static String findTechniques(int id, String name, String name_EN, String description,
            String description_EN, String note, String note_EN, boolean show_in_list) {
        LinkedList<Technique> TechniquesList = new LinkedList<>();
        String result = "";
        Connection conexion = null;
        try {
            
            Class.forName(className).newInstance();
           conexion = DriverManager.
                    getConnection(host + dataBase, user, password);
            PreparedStatement st = conexion.prepareStatement("select * from technique where "
                    + "(id = ? " + "OR name = ? "
                    + "OR name_EN = ? "
                    + "OR description = ? "
                    + "OR description_EN = ? "
                    + "OR note = ? "
                    + "OR note_EN = ? "
                    + "OR show_in_list = ?)");
            // The id has no blank case, so a row whose id equals the given number is always among
            // the results.
            st.setInt(1, id);
            // Empty strings become null so that an unfilled form field does not match rows whose
            // column is empty; a null argument is bound as null too.
            st.setString(2, "".equals(name) ? null : name);
            st.setString(3, "".equals(name_EN) ? null : name_EN);
            st.setString(4, "".equals(description) ? null : description);
            st.setString(5, "".equals(description_EN) ? null : description_EN);
            st.setString(6, "".equals(note) ? null : note);
            st.setString(7, "".equals(note_EN) ? null : note_EN);
            // A blank field or an unticked flag is left out of the search: null matches no row.
            st.setString(8, show_in_list ? "true" : null);
            ResultSet rst = st.executeQuery();
            while (rst.next()) {
                Technique technique = new Technique();
                technique.setId(rst.getInt("id"));
                technique.setName(rst.getString("name"));
                technique.setName_EN(rst.getString("name_EN"));
                technique.setDescription(rst.getString("description"));
                technique.setDescription_EN(rst.getString("description_EN"));
                technique.setNote(rst.getString("note"));
                technique.setNote_EN(rst.getString("note_EN"));
                technique.setShow_in_list(rst.getBoolean("show_in_list"));
                TechniquesList.add(technique);
            }
            rst.close();
            st.close();
            conexion.close();
            // The form is built only after every row has been read, so any earlier exception
            // leaves result as the empty string.
            result = "<form method=\"post\" action=\"editTechnique.jsp\" "
                    + "name=\"formChooseTechnique\">"
                    + "<h1>Content of table technique</h1>"
                    + "<table >"
                    + "<tr>"
                    + "<td>Choose</td>"
                    + "<td> Id </td>"
                    + "<td> Name </td>"
                    + "<td> Name in English </td>"
                    + "<td> Description </td>"
                    + "<td> Description in English </td>"
                    + "<td> Note </td>"
                    + "<td> Note in English </td>"
                    + "<td> Show in List </td>"
                    + "</tr>";
            for (int i = 0; i < TechniquesList.size(); i++) {
                result += "<tr>";
                // All radio inputs share the name id, so the form submits a single id value.
                result += "<td> <input name=\"id\" type=\"radio\" value=\""
                        + TechniquesList.get(i).getId() + "\""
                        + "  checked=\"yes\"></td>";
                result += "<td>" + TechniquesList.get(i).getId() + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getName()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getName_EN()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getDescription()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getDescription_EN()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getNote()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getNote_EN()) + "</td>";
                result += "<td>" + TechniquesList.get(i).getShow_in_list() + "</td>";
                result += "</tr>";
            }
            result += "</table>"
                    + "<input type=\"submit\" name=\"edit\" value=\"Edit\">"
                    + "<input type=\"reset\" value=\"Reset\"> "
                    + "</form>";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(conexion);
        }
        return result;
    }

    
    /**
     * Overwrites one row by id. It first reads the current row on a separate connection, so that
     * any text argument that is null or empty falls back to the stored value; the flag has no such
     * fallback and is always written. For example, passing only newNote "x" with the other text
     * empty changes note and keeps the rest.
     */
    public static void techniqueUpdate(int id, String newName, String newName_EN,
            String newDescription, String newDescription_EN, String newNote,
            String newNote_EN, boolean newShow_in_list) {

        Connection conn = null, con = null;
        try {

            Class.forName(className).newInstance();
            conn = DriverManager.getConnection(host + dataBase, user, password);
            Statement st = conn.createStatement();
            ResultSet rst = st.executeQuery("select * from technique where id = '" + id + "'");
            // Only the first row is read; if no row has this id, reading its columns throws and
            // the catch ends the method before any update runs.
            rst.next();
            Technique technique = new Technique();
            technique.setName(rst.getString("name"));
            technique.setName_EN(rst.getString("name_en"));
            technique.setDescription(rst.getString("description"));
            technique.setDescription_EN(rst.getString("description_EN"));
            technique.setNote(rst.getString("note"));
            technique.setNote_EN(rst.getString("note_EN"));
            technique.setShow_in_list(rst.getBoolean("show_in_list"));

            // empty or missing fields keep the values already stored
            if ("".equals(newName) || newName == null) {
                newName = technique.name;
            }
            if ("".equals(newName_EN) || newName_EN == null) {
                newName_EN = technique.name_EN;
            }
            if ("".equals(newDescription) || newDescription == null) {
                newDescription = technique.description;
            }
            if ("".equals(newDescription_EN) || newDescription_EN == null) {
                newDescription_EN = technique.description_EN;
            }
            if ("".equals(newNote) || newNote == null) {
                newNote = technique.note;
            }
            if ("".equals(newNote_EN) || newNote_EN == null) {
                newNote_EN = technique.note_EN;
            }
            rst.close();
            st.close();
            conn.close();
            // A second connection, con, is opened for the update after conn is closed; both go to
            // close in finally, so whichever one an exception leaves open is released.
            Class.forName(className).newInstance();
            con = DriverManager.getConnection(host + dataBase, user, password);
            // The placeholders follow the SET list order, not the table's column order, which is
            // why description_EN is bound seventh and id eighth.
            PreparedStatement stmt = con.prepareStatement("UPDATE technique SET name = ?,"
                    + "name_EN = ?," + "description = ? " + "," + "note = ?," + "note_EN = ?,"
                    + "show_in_list =  ? ," + "description_EN = ? "
                    + "WHERE id = ?");
            stmt.setString(1, newName);
            stmt.setString(2, newName_EN);
            stmt.setString(3, newDescription);
            stmt.setString(4, newNote);
            stmt.setString(5, newNote_EN);
            // The flag is bound as the text "true" or "false", the same form findTechniques and
            // techniqueCreate use.
            stmt.setString(6, String.valueOf(newShow_in_list));
            stmt.setString(7, newDescription_EN);
            stmt.setInt(8, id);

            stmt.executeUpdate();
            stmt.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(conn, con);
        }
    }

    /**
     * Inserts one row only when name is neither null nor empty; otherwise no connection is opened
     * and nothing happens. The other text fields are stored as given, null or empty included.
     */
    public static void techniqueCreate(String name, String name_EN,
            String description, String description_EN, String note,
            String note_EN, boolean show_in_list) {
        Connection conexion = null;
        try {

            if (name != null && !"".equals(name)) {
                // Unlike the other methods, this only loads the driver class and creates no
                // instance of it.
                Class.forName(className);
                conexion = DriverManager.
                        getConnection(host + dataBase, user, password);
                // id is written as the literal NULL inside the statement, so the statement
                // supplies no id of its own and only seven placeholders are bound.
                PreparedStatement st = conexion.prepareStatement("INSERT INTO technique (id , name ,"
                        + "name_EN , description, description_EN,note ,"
                        + "note_EN , show_in_list) " + "VALUES " + "( NULL , ?, ?, ?,"
                        + " ? , ?, ?,"
                        + " ?)");
                st.setString(1, name);
                st.setString(2, name_EN);
                st.setString(3, description);
                st.setString(4, description_EN);
                st.setString(5, note);
                st.setString(6, note_EN);
                st.setString(7, String.valueOf(show_in_list));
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
     * Works in two modes chosen by confirm. With confirm false it looks up each given id and
     * returns a preview table plus a form posting to deleteTechnique.jsp; with confirm true it
     * deletes each id through one prepared statement and returns "Save Succesfull". For ids
     * {"2","5"} and confirm true, two DELETE statements run.
     */
    public static String techniqueDelete(String[] id, boolean confirm) {
        String result = "";
        Connection conn = null, connect = null;
        try {
            Class.forName(className).newInstance();
            conn=
                    DriverManager.getConnection(host + dataBase,
                            user, password);
            // The preview closes conn itself once the table is built; in confirm mode conn stays
            // open until the finally block.
            if (confirm == false) {
                result = "<h2>Are this the techniques that you want to delete?</h2>"
                        + "<table >"
                        + "<tr>"
                        + "<td> Id </td>"
                        + "<td> Name </td>"
                        + "<td> Name in English </td>"
                        + "<td> Description </td>"
                        + "<td> Description in English </td>"
                        + "<td> Note </td>"
                        + "<td> Note in English </td>"
                        + "<td> Show in List </td>"
                        + "</tr>";
                for (int i = 0; i < id.length; i++) {
                    Statement st = conn.createStatement();
                    // Each id string is parsed to an int first; a non-numeric entry throws, and
                    // the catch leaves result holding the partial table built so far, which is
                    // then returned.
                    int temp = Integer.parseInt(id[i]);
                    ResultSet rs = st.executeQuery("SELECT * FROM technique"
                            + " WHERE id = '" + temp + "'");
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

                    result += "<tr>";
                    result += "<td>" + technique.getId() + "</td>";
                    result += "<td>" + escapeHtml(technique.getName()) + "</td>";
                    result += "<td>" + escapeHtml(technique.getName_EN()) + "</td>";
                    result += "<td>" + escapeHtml(technique.getDescription()) + "</td>";
                    result += "<td>" + escapeHtml(technique.getDescription_EN()) + "</td>";
                    result += "<td>" + escapeHtml(technique.getNote()) + "</td>";
                    result += "<td>" + escapeHtml(technique.getNote_EN()) + "</td>";
                    result += "<td>" + technique.getShow_in_list() + "</td>";
                    result += "</tr>";
                    rs.close();
                    st.close();

                }
                result += "</table> "
                        + "<form method=\"post\" action=\"deleteTechnique.jsp\" "
                        + "name=\"ConfirmDeleteTechnique\">"
                        + "<input type=\"submit\" name=\"accept\" value=\"Accept\">"
                        + "<input type=\"submit\" name=\"edit\" value=\"Edit\">"
                        + "</form>";
                conn.close();
            }

            // This second connection and the DELETE statement are prepared in both modes, but only
            // the confirm branch executes the statement.
            Class.forName(className).newInstance();
            connect = DriverManager.
                    getConnection(host + dataBase, user, password);
            PreparedStatement stt = connect.prepareStatement("DELETE FROM technique WHERE id = ?");
            if (confirm) {
                for (int i = 0; i < id.length; i++) {
                    // Here each id is bound as the string it arrived as, without the parse the
                    // preview applies.
                    stt.setString(1, id[i]);
                    stt.executeUpdate();
                }
                // The message is set after the loop, so it also appears for an empty array, where
                // no row is deleted.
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
     * Lists every row like getTechniques, but inside a form with a checkbox per row that posts the
     * ticked ids to confirmDeleteTechnique.jsp. Several boxes can be ticked and all share the name
     * id, so the form sends every ticked value under that one name. On failure the empty string is
     * returned, since result is filled only after all rows are read.
     */
    public static String chooseTechnique() {
        LinkedList<Technique> TechniquesList = new LinkedList<>();
        String result = "";
        Connection conexion = null;
        try {
            
            Class.forName(className).newInstance();
           conexion = DriverManager.
                    getConnection(host + dataBase, user, password);
            Statement st = conexion.createStatement();
            ResultSet rst = st.executeQuery("select * from technique");
            while (rst.next()) {
                Technique technique = new Technique();
                technique.setId(rst.getInt("id"));
                technique.setName(rst.getString("name"));
                technique.setName_EN(rst.getString("name_en"));
                technique.setDescription(rst.getString("description"));
                technique.setDescription_EN(rst.getString("description_EN"));
                technique.setNote(rst.getString("note"));
                technique.setNote_EN(rst.getString("note_EN"));
                technique.setShow_in_list(rst.getBoolean("show_in_list"));
                TechniquesList.add(technique);
            }
            rst.close();
            st.close();
            conexion.close();
            result = "<form method=\"post\" action=\"confirmDeleteTechnique.jsp\" "
                    + "name=\"formDeleteTechnique\">"
                    + "<h1>Content of table technique</h1>"
                    + "<table >"
                    + "<tr>"
                    + "<td>Choose</td>"
                    + "<td> Id </td>"
                    + "<td> Name </td>"
                    + "<td> Name in English </td>"
                    + "<td> Description </td>"
                    + "<td> Description in English </td>"
                    + "<td> Note </td>"
                    + "<td> Note in English </td>"
                    + "<td> Show in List </td>"
                    + "</tr>";
            for (int i = 0; i < TechniquesList.size(); i++) {
                result += "<tr>";
                result += "<td> <input type=\"checkbox\" name=\"id\" value=\""
                        + TechniquesList.get(i).getId() + "\"></td>";
                result += "<td>" + TechniquesList.get(i).getId() + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getName()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getName_EN()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getDescription()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getDescription_EN()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getNote()) + "</td>";
                result += "<td>" + escapeHtml(TechniquesList.get(i).getNote_EN()) + "</td>";
                result += "<td>" + TechniquesList.get(i).getShow_in_list() + "</td>";
                result += "</tr>";
            }
            result += "</table> "
                    + "<input type=\"submit\" name=\"delete\" value=\"Delete\">"
                    + "</form>";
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
        // An exception while closing one connection is printed and the loop goes on to the next
        // one.
        for (Connection connection : connections) {
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns any value into text for an HTML cell or attribute. A null becomes the four letters
     * "null" through String.valueOf, and the five characters that HTML treats specially are
     * replaced, e.g. a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        // The builder starts at the input length, the least the output can be, since every
        // character yields at least one character.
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
     * Deletes the row with id 2 with confirmation and then prints the whole table as HTML to
     * standard output, so running it changes the database.
     */
    public static void main(String[] args) {

        String[] ids = {"2"};

        techniqueDelete(ids, true);

        String list = getTechniques();
        System.out.println(list);
    }

}
