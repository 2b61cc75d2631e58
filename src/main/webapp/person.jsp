<%@ page contentType="text/html; charset=UTF-8" import="person.personConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Person</title></head>
<body>
<% if (request.getParameter("create") != null) {
	personConsult.personCreate(request.getParameter("name"), request.getParameter("username"), request.getParameter("password"), request.getParameter("surname"), personConsult.controlDate(request.getParameter("birth_date")), request.getParameter("team") != null, request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("active") != null, request.getParameter("sonkal_member") != null, number(request.getParameter("id_rank")), personConsult.controlDate(request.getParameter("exams_date")), request.getParameter("dan_number"), request.getParameter("portrait"));
} %>
<a href="index.jsp">Start</a>
<%= personConsult.getPersons() %>
<form method="post" action="person.jsp">
Id <input type="number" name="id"><br>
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
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= personConsult.findPersons(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("username"), request.getParameter("password"), request.getParameter("surname"), request.getParameter("birth_date"), request.getParameter("team") != null, request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("active") != null, request.getParameter("sonkal_member") != null, number(request.getParameter("id_rank")), request.getParameter("exams_date"), request.getParameter("dan_number"), request.getParameter("portrait")) %>
<% } %>
<%= personConsult.choosePerson() %>
</body>
</html>
