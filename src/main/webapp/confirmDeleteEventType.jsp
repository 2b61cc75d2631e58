<%@ page contentType="text/html; charset=UTF-8" import="eventType.eventTypeConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("eventTypeIds", ids); %>
<html>
<head><title>Delete event type</title></head>
<body>
<%= eventTypeConsult.eventTypeDelete(ids, false) %>
</body>
</html>
