/*
 * Checks the taxonomy that GenerateJson.KifToJson builds from the top and subclass axioms of a
 * version: the JSON file written beside the version folders, and the tree that ListTreeTerm
 * prints. Each test writes its own version through the helper.
 */
package com.ralviza.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralviza.TestDb;
import com.ralviza.model.ListTreeTerm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class GenerateJsonTest {

	/**
	 * Writes Tree.kif with file id kbid times 10 plus 1, so 9131 for version 913, then returns the
	 * JSON written to kbid.json.
	 */
	private static String taxonomy(int kbid, String kif) throws Exception {
		TestDb.writeVersion(kbid, kbid * 10 + 1, "Tree.kif", kif);
		assertTrue(new GenerateJson().KifToJson(String.valueOf(kbid)));
		return Files.readString(Paths.get(TestDb.PATH + kbid + ".json"));
	}

	@Test
	public void writesAndPrintsTheTaxonomy() throws Exception {
		// Taken before KifToJson runs, yet it still prints the tree that call builds.
		ListTreeTerm tree = ListTreeTerm.getListTreeTerm();
		String json = taxonomy(913, "(top Animal)\n\n(subclass Dog Animal)\n(subclass Puppy Dog)\n\n(subclass ?X Animal)\n(subclass Cat Animal)\n");
		// With one top class, that class is the root with topclass 2; the line with the variable
		// ?X adds nothing, and children keep file order.
		assertEquals("{\"name\":\"Animal\",\"topclass\":2,\"children\":[{\"name\":\"Dog\",\"topclass\":0,\"children\":"
				+ "[{\"name\":\"Puppy\",\"topclass\":0,\"children\":[]}]},{\"name\":\"Cat\",\"topclass\":0,\"children\":[]}]}", json);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a failure cannot leave it
		// redirected.
		System.setOut(new PrintStream(printed, true));
		try {
			tree.ListTermChildren();
		} finally {
			System.setOut(out);
		}
		// Terms print depth first, each followed by the names of its children.
		assertEquals("Animal: Dog Cat\nDog: Puppy\nPuppy:\nCat:\n", printed.toString());
	}

	@Test
	public void severalTopClassesHangFromABlankRoot() throws Exception {
		String json = taxonomy(915, "(top Animal)\n(top Artifact)\n(subclass Dog Animal)\n(subclass Car Artifact)\n");
		// With two top classes, a root named by one space takes topclass 2 and each top class
		// takes topclass 1.
		assertTrue(json, json.startsWith("{\"name\":\" \",\"topclass\":2,\"children\":[{\"name\":\"Animal\",\"topclass\":1,"));
		assertTrue(json, json.contains("{\"name\":\"Artifact\",\"topclass\":1,\"children\":[{\"name\":\"Car\""));
	}

	@Test
	public void topClassesNamedInNoRelation() throws Exception {
		// A top class that appears in no subclass axiom still shows: alone as a childless root, or
		// beside the other top class.
		assertEquals("{\"name\":\"Entity\",\"topclass\":2,\"children\":[]}", taxonomy(916, "(top Entity)\n"));
		String json = taxonomy(917, "(top Animal)\n(top Entity)\n(subclass Dog Animal)\n");
		assertTrue(json, json.endsWith("{\"name\":\"Entity\",\"topclass\":1,\"children\":[]}]}"));
	}

	@Test
	public void missingVersionFolder() throws Exception {
		// A version with no folder makes both the parse and the JSON step return false.
		assertFalse(new ParseKbFiles("919").ParseKbDirectoryFiles());
		assertFalse(new GenerateJson().KifToJson("919"));
	}
}
