<%@ page contentType="text/html; charset=UTF-8" import="ranktable.rankConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit rank</title></head>
<body>
<% if (request.getParameter("save") != null) {
	rankConsult.rankUpdate(number(request.getParameter("id")), request.getParameter("colour"), request.getParameter("colour_EN"), request.getParameter("rank_name")); %>
<%= rankConsult.getRanks() %>
<a href="rank.jsp">Back</a>
<% } else { %>
<form method="post" action="editRank.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Colour <input name="colour"><br>
Colour in English <input name="colour_EN"><br>
Rank name <input name="rank_name"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
