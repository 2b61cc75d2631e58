<%@ page contentType="text/html; charset=UTF-8" import="eventType.eventTypeConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Event type</title></head>
<body>
<% if (request.getParameter("create") != null) {
	eventTypeConsult.eventTypeCreate(request.getParameter("name"), request.getParameter("name_EN"));
} %>
<a href="index.jsp">Start</a>
<%= eventTypeConsult.getEventTypes() %>
<form method="post" action="eventType.jsp">
Id <input type="number" name="id"><br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= eventTypeConsult.findEventTypes(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN")) %>
<% } %>
<%= eventTypeConsult.chooseEventType() %>
</body>
</html>
