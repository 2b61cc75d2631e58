<%@ page contentType="text/html; charset=UTF-8" import="photoType.photoTypeConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("photoTypeIds", ids); %>
<html>
<head><title>Delete photo type</title></head>
<body>
<%= photoTypeConsult.photoTypeDelete(ids, false) %>
</body>
</html>
