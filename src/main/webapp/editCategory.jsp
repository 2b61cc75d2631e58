<%@ page contentType="text/html; charset=UTF-8" import="category.categoryConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit category</title></head>
<body>
<% if (request.getParameter("save") != null) {
	categoryConsult.categoryUpdate(number(request.getParameter("id")), request.getParameter("description"), request.getParameter("description_EN")); %>
<%= categoryConsult.getCategorys() %>
<a href="category.jsp">Back</a>
<% } else { %>
<form method="post" action="editCategory.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
