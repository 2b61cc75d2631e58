<%@ page contentType="text/html; charset=UTF-8" import="pattern.patternConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("patternIds", ids); %>
<html>
<head><title>Delete pattern</title></head>
<body>
<%= patternConsult.patternDelete(ids, false) %>
</body>
</html>
