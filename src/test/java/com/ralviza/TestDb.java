package com.ralviza;

import com.ralviza.connector.Connector;
import com.ralviza.model.Axiom;
import com.ralviza.parser.ParseAxiom;
import com.ralviza.parser.ParseKbFiles;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Writes the tests' own rows into the database of src/test/resources/config.properties, and their
 * versions under its pathkb.
 */
public class TestDb {

	public static final String PATH = "target/kbtest/";

	/**
	 * Runs one statement with its values as parameters.
	 */
	public static void exec(String sql, Object... values) throws Exception {
		try (Connection con = Connector.getConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.execute();
		}
	}

	/**
	 * Makes the folder of a version with the shipped keyword file in it.
	 */
	public static Path keywords(int kbid) throws Exception {
		Path dir = Files.createDirectories(Paths.get(PATH + kbid));
		Files.copy(Paths.get("kb/1/keywords.properties"), dir.resolve("keywords.properties"), StandardCopyOption.REPLACE_EXISTING);
		return dir;
	}

	/**
	 * Writes a version with one .kif file and registers the file in kbfiles.
	 */
	public static void writeVersion(int kbid, int fileId, String fileName, String kif) throws Exception {
		Files.writeString(keywords(kbid).resolve(fileName), kif);
		exec("replace into kbfiles (id, name, description, numDowns, kbversion) values (?, ?, ?, 0, ?)", fileId, fileName, "test file", kbid);
	}

	/**
	 * Parses one axiom of a file of a version with the lists and keywords of ParseKbFiles.
	 */
	public static Axiom parse(int kbid, int fileId, String text) throws Exception {
		keywords(kbid);
		ParseKbFiles kb = new ParseKbFiles(String.valueOf(kbid));
		return new ParseAxiom(text, String.valueOf(kbid), "T.kif", fileId, kb.getDocList(), kb.getTypeList(), kb.getSchemaOpList(), kb.getstrProp()).Init();
	}

	/**
	 * Parses one axiom of file 1 of version 900.
	 */
	public static Axiom parse(String text) throws Exception {
		return parse(900, 1, text);
	}
}
