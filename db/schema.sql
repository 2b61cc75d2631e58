-- The Project database and its eight tables, as the consult classes read and write them.
-- The flags hold the text "true" or "false" that the helpers write.
CREATE DATABASE IF NOT EXISTS Project CHARACTER SET utf8mb4;
USE Project;

CREATE TABLE IF NOT EXISTS category (
	id INT AUTO_INCREMENT PRIMARY KEY,
	description VARCHAR(255),
	description_EN VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS event_type (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	name_EN VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS pattern (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	name_EN VARCHAR(255),
	description TEXT,
	description_EN TEXT,
	id_rank INT,
	diagram_id_number INT,
	diagram_rows INT,
	diagram_columns INT
);

CREATE TABLE IF NOT EXISTS person (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	username VARCHAR(255),
	password VARCHAR(255),
	surname VARCHAR(255),
	birth_date DATE,
	team VARCHAR(5),
	note TEXT,
	note_EN TEXT,
	active VARCHAR(5),
	sonkal_member VARCHAR(5),
	id_rank INT,
	exams_date DATE,
	dan_number VARCHAR(255),
	portrait VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS photo_type (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type VARCHAR(255),
	type_EN VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS rank (
	id INT AUTO_INCREMENT PRIMARY KEY,
	colour VARCHAR(255),
	colour_en VARCHAR(255),
	rank_name VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS technique (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	name_EN VARCHAR(255),
	description TEXT,
	description_EN TEXT,
	note TEXT,
	note_EN TEXT,
	show_in_list VARCHAR(5)
);

CREATE TABLE IF NOT EXISTS tool (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(255),
	name_EN VARCHAR(255),
	description TEXT,
	description_EN TEXT
);
