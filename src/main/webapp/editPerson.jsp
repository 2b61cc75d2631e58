<%@ page contentType="text/html; charset=UTF-8" import="person.personConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<%!
	/** A blank date stays blank, so the stored one is kept; any other goes through controlDate. */
	static String date(String value) {
		return value == null || "".equals(value) ? "" : personConsult.controlDate(value);
	}
%>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit person</title></head>
<body>
<% if (request.getParameter("save") != null) {
	personConsult.personUpdate(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("username"), request.getParameter("password"), request.getParameter("surname"), date(request.getParameter("birth_date")), request.getParameter("team") != null, request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("active") != null, request.getParameter("sonkal_member") != null, number(request.getParameter("id_rank")), date(request.getParameter("exams_date")), request.getParameter("dan_number"), request.getParameter("portrait")); %>
<%= personConsult.getPersons() %>
<a href="person.jsp">Back</a>
<% } else { %>
<form method="post" action="editPerson.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Name <input name="name"><br>
Username <input name="username"><br>
Password <input name="password"><br>
Surname <input name="surname"><br>
Birth Date (yyyy-mm-dd) <input name="birth_date"><br>
Team <input type="checkbox" name="team" value="true"><br>
Note <input name="note"><br>
Note in English <input name="note_EN"><br>
Active <input type="checkbox" name="active" value="true"><br>
Sonkal Member <input type="checkbox" name="sonkal_member" value="true"><br>
Id Rank <%= personConsult.listOfRanks() %>
Exams Date (yyyy-mm-dd) <input name="exams_date"><br>
Dan Number <input name="dan_number"><br>
Portrait <input name="portrait"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
