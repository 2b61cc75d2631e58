<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>Project</title></head>
<body>
<h1>Project</h1>
<ul>
<li><a href="category.jsp">Category</a></li>
<li><a href="eventType.jsp">Event type</a></li>
<li><a href="photoType.jsp">Photo type</a></li>
<li><a href="rank.jsp">Rank</a></li>
<li><a href="tool.jsp">Tool</a></li>
<li><a href="pattern.jsp">Pattern</a></li>
<li><a href="person.jsp">Person</a></li>
<li><a href="technique.jsp">Technique</a></li>
</ul>
</body>
</html>
