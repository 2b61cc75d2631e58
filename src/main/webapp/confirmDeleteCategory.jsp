<%@ page contentType="text/html; charset=UTF-8" import="category.categoryConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("categoryIds", ids); %>
<html>
<head><title>Delete category</title></head>
<body>
<%= categoryConsult.categoryDelete(ids, false) %>
</body>
</html>
