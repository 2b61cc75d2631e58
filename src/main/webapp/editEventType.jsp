<%@ page contentType="text/html; charset=UTF-8" import="eventType.eventTypeConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit event type</title></head>
<body>
<% if (request.getParameter("save") != null) {
	eventTypeConsult.eventTypeUpdate(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN")); %>
<%= eventTypeConsult.getEventTypes() %>
<a href="eventType.jsp">Back</a>
<% } else { %>
<form method="post" action="editEventType.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
