-- Tables of the knowledge base and of the WordNet-SUMO mapping, for MariaDB.
-- The blob columns hold serialized Java objects.
CREATE TABLE IF NOT EXISTS kbnames (
	id INT PRIMARY KEY,
	name VARCHAR(255) NOT NULL,
	description TEXT,
	underdevelopment TINYINT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS kbfiles (
	id INT PRIMARY KEY,
	name VARCHAR(255) NOT NULL,
	description TEXT,
	numDowns INT NOT NULL DEFAULT 0,
	kbversion INT NOT NULL
);
CREATE TABLE IF NOT EXISTS kbaxioms (
	id INT NOT NULL,
	axiom LONGBLOB,
	idfile INT NOT NULL,
	PRIMARY KEY (idfile, id)
);
CREATE TABLE IF NOT EXISTS kbtermsaffinity (
	id INT AUTO_INCREMENT PRIMARY KEY,
	listterms LONGBLOB,
	idkb INT NOT NULL
);
CREATE TABLE IF NOT EXISTS kbaxiomorder (
	idkb INT PRIMARY KEY,
	listaxiomorder LONGBLOB
);
CREATE TABLE IF NOT EXISTS docs (
	id INT PRIMARY KEY,
	filename VARCHAR(255),
	description TEXT,
	name VARCHAR(255),
	weblink VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS users (
	name VARCHAR(255) PRIMARY KEY,
	password VARCHAR(255) NOT NULL
);
CREATE TABLE IF NOT EXISTS wei_ili_to_sumo (
	iliOffset VARCHAR(20) NOT NULL,
	SUMO VARCHAR(255) NOT NULL,
	modif VARCHAR(10)
);
CREATE TABLE IF NOT EXISTS `wei_eng-30_to_ili` (
	`offset` VARCHAR(20) NOT NULL,
	pos CHAR(1) NOT NULL,
	iliOffset VARCHAR(20) NOT NULL
);
CREATE TABLE IF NOT EXISTS `wei_eng-30_synset` (
	`offset` VARCHAR(20) PRIMARY KEY,
	pos CHAR(1) NOT NULL,
	gloss TEXT
);
CREATE TABLE IF NOT EXISTS `wei_eng-30_variant` (
	`offset` VARCHAR(20) NOT NULL,
	word VARCHAR(255) NOT NULL,
	sense VARCHAR(10),
	pos CHAR(1) NOT NULL
);
