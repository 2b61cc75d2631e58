<%@ page contentType="text/html; charset=UTF-8" import="tool.toolConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Tool</title></head>
<body>
<% if (request.getParameter("create") != null) {
	toolConsult.toolCreate(request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"));
} %>
<a href="index.jsp">Start</a>
<%= toolConsult.getTools() %>
<form method="post" action="tool.jsp">
Id <input type="number" name="id"><br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= toolConsult.findTools(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN")) %>
<% } %>
<%= toolConsult.chooseTool() %>
</body>
</html>
