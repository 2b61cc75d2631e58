<%@ page contentType="text/html; charset=UTF-8" import="pattern.patternConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("pattern.jsp");
	return;
} %>
<html>
<head><title>Delete pattern</title></head>
<body>
<%= patternConsult.patternDelete((String[]) session.getAttribute("patternIds"), true) %>
<a href="pattern.jsp">Back</a>
</body>
</html>
