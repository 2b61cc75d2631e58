<%@ page contentType="text/html; charset=UTF-8" import="photoType.photoTypeConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Photo type</title></head>
<body>
<% if (request.getParameter("create") != null) {
	photoTypeConsult.photoTypeCreate(request.getParameter("type"), request.getParameter("type_EN"));
} %>
<a href="index.jsp">Start</a>
<%= photoTypeConsult.getPhotoTypes() %>
<form method="post" action="photoType.jsp">
Id <input type="number" name="id"><br>
Type <input name="type"><br>
Type in English <input name="type_EN"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= photoTypeConsult.findPhotoTypes(number(request.getParameter("id")), request.getParameter("type"), request.getParameter("type_EN")) %>
<% } %>
<%= photoTypeConsult.choosePhotoType() %>
</body>
</html>
