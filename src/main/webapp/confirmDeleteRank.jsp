<%@ page contentType="text/html; charset=UTF-8" import="ranktable.rankConsult" %>
<% String[] ids = request.getParameterValues("id");
session.setAttribute("rankIds", ids); %>
<html>
<head><title>Delete rank</title></head>
<body>
<%= rankConsult.rankDelete(ids, false) %>
</body>
</html>
