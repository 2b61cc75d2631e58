<%@ page contentType="text/html; charset=UTF-8" import="pattern.patternConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Pattern</title></head>
<body>
<% if (request.getParameter("create") != null) {
	patternConsult.patternCreate(request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), number(request.getParameter("id_rank")), number(request.getParameter("diagram_id_number")), number(request.getParameter("diagram_rows")), number(request.getParameter("diagram_columns")));
} %>
<a href="index.jsp">Start</a>
<%= patternConsult.getPatterns() %>
<form method="post" action="pattern.jsp">
Id <input type="number" name="id"><br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<%= patternConsult.listOfRanks() %>
Diagram Id Number <input type="number" name="diagram_id_number"><br>
Diagram Rows <input type="number" name="diagram_rows"><br>
Diagram Columns <input type="number" name="diagram_columns"><br>
<input type="submit" name="create" value="Create"> <input type="submit" name="find" value="Find">
</form>
<% if (request.getParameter("find") != null) { %>
<%= patternConsult.findPatterns(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), number(request.getParameter("id_rank")), number(request.getParameter("diagram_id_number")), number(request.getParameter("diagram_rows")), number(request.getParameter("diagram_columns"))) %>
<% } %>
<%= patternConsult.choosePattern() %>
</body>
</html>
