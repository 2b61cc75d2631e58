<%@ page contentType="text/html; charset=UTF-8" import="pattern.patternConsult" %>
<%@ include file="WEB-INF/number.jspf" %>
<% request.setCharacterEncoding("UTF-8"); %>
<html>
<head><title>Edit pattern</title></head>
<body>
<% if (request.getParameter("save") != null) {
	patternConsult.patternUpdate(number(request.getParameter("id")), request.getParameter("name"), request.getParameter("name_EN"), request.getParameter("description"), request.getParameter("description_EN"), number(request.getParameter("id_rank")), number(request.getParameter("diagram_id_number")), number(request.getParameter("diagram_rows")), number(request.getParameter("diagram_columns"))); %>
<%= patternConsult.getPatterns() %>
<a href="pattern.jsp">Back</a>
<% } else { %>
<form method="post" action="editPattern.jsp">
<input type="hidden" name="id" value="<%= number(request.getParameter("id")) %>">
Id <%= number(request.getParameter("id")) %>, a blank field keeps its value<br>
Name <input name="name"><br>
Name in English <input name="name_EN"><br>
Description <input name="description"><br>
Description in English <input name="description_EN"><br>
<%= patternConsult.listOfRanks() %>
Diagram Id Number <input type="number" name="diagram_id_number"><br>
Diagram Rows <input type="number" name="diagram_rows"><br>
Diagram Columns <input type="number" name="diagram_columns"><br>
<input type="submit" name="save" value="Save">
</form>
<% } %>
</body>
</html>
