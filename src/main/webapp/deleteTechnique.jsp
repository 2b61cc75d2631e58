<%@ page contentType="text/html; charset=UTF-8" import="technique.techniqueConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("technique.jsp");
	return;
} %>
<html>
<head><title>Delete technique</title></head>
<body>
<%= techniqueConsult.techniqueDelete((String[]) session.getAttribute("techniqueIds"), true) %>
<a href="technique.jsp">Back</a>
</body>
</html>
