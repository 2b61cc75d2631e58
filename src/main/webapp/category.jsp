<%@ page contentType="text/html; charset=UTF-8" import="category.categoryConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Category</title></head>
<body>
<% if (request.getParameter("create") != null) {
	categoryConsult.categoryCreate(request.getParameter("description"), request.getParameter("description_EN"));
} %>
<a href="index.jsp">Start</a>
<%= categoryConsult.getCategorys() %>
<form method="post" action="category.jsp">
Id <input type="number" name="id"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= categoryConsult.findCategorys(number(request.getParameter("id")), request.getParameter("description"), request.getParameter("description_EN")) %>
<% } %>
<%= categoryConsult.chooseCategory() %>
</body>
</html>
