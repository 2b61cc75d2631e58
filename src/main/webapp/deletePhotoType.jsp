<%@ page contentType="text/html; charset=UTF-8" import="photoType.photoTypeConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("photoType.jsp");
	return;
} %>
<html>
<head><title>Delete photo type</title></head>
<body>
<%= photoTypeConsult.photoTypeDelete((String[]) session.getAttribute("photoTypeIds"), true) %>
<a href="photoType.jsp">Back</a>
</body>
</html>
