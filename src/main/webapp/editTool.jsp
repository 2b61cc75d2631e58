<%@ page contentType="text/html; charset=UTF-8" import="tool.toolConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit tool</title></head>
<body>
<% if (request.getParameter("save") != null) {
	toolConsult.toolUpdate(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN")); %>
<%= toolConsult.getTools() %>
<a href="tool.jsp">Back</a>
<% } else { %>
<form method="post" action="editTool.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
