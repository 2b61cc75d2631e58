<%@ page contentType="text/html; charset=UTF-8" import="ranktable.rankConsult" %>
<% if (request.getParameter("accept") == null) {
	response.sendRedirect("rank.jsp");
	return;
} %>
<html>
<head><title>Delete rank</title></head>
<body>
<%= rankConsult.rankDelete((String[]) session.getAttribute("rankIds"), true) %>
<a href="rank.jsp">Back</a>
</body>
</html>
