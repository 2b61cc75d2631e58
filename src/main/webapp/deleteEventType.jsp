<%@ page contentType="text/html; charset=UTF-8" import="eventType.eventTypeConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("eventType.jsp");
	return;
} %>
<html>
<head><title>Delete event type</title></head>
<body>
<%= eventTypeConsult.eventTypeDelete((String[]) session.getAttribute("eventTypeIds"), true) %>
<a href="eventType.jsp">Back</a>
</body>
</html>
