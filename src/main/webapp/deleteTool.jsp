<%@ page contentType="text/html; charset=UTF-8" import="tool.toolConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("tool.jsp");
	return;
} %>
<html>
<head><title>Delete tool</title></head>
<body>
<%= toolConsult.toolDelete((String[]) session.getAttribute("toolIds"), true) %>
<a href="tool.jsp">Back</a>
</body>
</html>
