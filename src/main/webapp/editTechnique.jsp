<%@ page contentType="text/html; charset=UTF-8" import="technique.techniqueConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit technique</title></head>
<body>
<% if (request.getParameter("save") != null) {
	techniqueConsult.techniqueUpdate(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), request.getParameter("note"), request.getParameter("note_EN"), request.getParameter("show_in_list") != null); %>
<%= techniqueConsult.getTechniques() %>
<a href="technique.jsp">Back</a>
<% } else { %>
<form method="post" action="editTechnique.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
Note <input name="note"><br>
Note in English <input name="note_EN"><br>
Show in List <input type="checkbox" name="show_in_list" value="true"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
