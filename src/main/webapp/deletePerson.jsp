<%@ page contentType="text/html; charset=UTF-8" import="person.personConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("person.jsp");
	return;
} %>
<html>
<head><title>Delete person</title></head>
<body>
<%= personConsult.personDelete((String[]) session.getAttribute("personIds"), true) %>
<a href="person.jsp">Back</a>
</body>
</html>
