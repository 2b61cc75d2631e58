<%@ page contentType="text/html; charset=UTF-8" import="category.categoryConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("category.jsp");
	return;
} %>
<html>
<head><title>Delete category</title></head>
<body>
<%= categoryConsult.categoryDelete((String[]) session.getAttribute("categoryIds"), true) %>
<a href="category.jsp">Back</a>
</body>
</html>
