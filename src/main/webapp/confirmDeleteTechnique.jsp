<%@ page contentType="text/html; charset=UTF-8" import="technique.techniqueConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("techniqueIds", ids); %>
<html>
<head><title>Delete technique</title></head>
<body>
<%= techniqueConsult.techniqueDelete(ids, false) %>
</body>
</html>
