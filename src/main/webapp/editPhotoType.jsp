<%@ page contentType="text/html; charset=UTF-8" import="photoType.photoTypeConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit photo type</title></head>
<body>
<% if (request.getParameter("save") != null) {
	photoTypeConsult.photoTypeUpdate(number(request.getParameter("id")), request.getParameter("type"), request.getParameter("type_EN")); %>
<%= photoTypeConsult.getPhotoTypes() %>
<a href="photoType.jsp">Back</a>
<% } else { %>
<form method="post" action="editPhotoType.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Type <input name="type"><br>
Type in English <input name="type_EN"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
