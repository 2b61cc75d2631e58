<%@ page contentType="text/html; charset=UTF-8" import="tool.toolConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("toolIds", ids); %>
<html>
<head><title>Delete tool</title></head>
<body>
<%= toolConsult.toolDelete(ids, false) %>
</body>
</html>
