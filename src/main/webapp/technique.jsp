<%@ page contentType="text/html; charset=UTF-8" import="technique.techniqueConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Technique</title></head>
<body>
<% if (request.getParameter("create") != null) {
	techniqueConsult.techniqueCreate(request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("show_in_list") != null);
} %>
<a href="index.jsp">Start</a>
<%= techniqueConsult.getTechniques() %>
<form method="post" action="technique.jsp">
Id <input type="number" name="id"><br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
Note <input name="note"><br>
Note in English <input name="note_EN"><br>
Show in List <input type="checkbox" name="show_in_list" value="true"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= techniqueConsult.findTechniques(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("show_in_list") != null) %>
<% } %>
<%= techniqueConsult.chooseTechnique() %>
</body>
</html>
