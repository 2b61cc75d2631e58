<%@ page contentType="text/html; charset=UTF-8" import="person.personConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("personIds", ids); %>
<html>
<head><title>Delete person</title></head>
<body>
<%= personConsult.personDelete(ids, false) %>
</body>
</html>
