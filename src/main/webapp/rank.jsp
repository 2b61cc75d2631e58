<%@ page contentType="text/html; charset=UTF-8" import="ranktable.rankConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Rank</title></head>
<body>
<% if (request.getParameter("create") != null) {
	rankConsult.rankCreate(request.getParameter("colour"), request.getParameter("colour_EN"), request.getParameter("rank_name"));
} %>
<a href="index.jsp">Start</a>
<%= rankConsult.getRanks() %>
<form method="post" action="rank.jsp">
Id <input type="number" name="id"><br>
Colour <input name="colour"><br>
Colour in English <input name="colour_EN"><br>
Rank name <input name="rank_name"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= rankConsult.findRanks(number(request.getParameter("id")), request.getParameter("colour"), request.getParameter("colour_EN"), request.getParameter("rank_name")) %>
<% } %>
<%= rankConsult.chooseRank() %>
</body>
</html>
