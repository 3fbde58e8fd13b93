/*
 * Writes version 910 with one Pets.kif of seven axioms and parses it once for the class; each test
 * then reads the stored results through Serialize and KbnameDao. The asserted texts pin down how
 * parsing stores documentation strings, how it numbers and orders axioms, how the term search
 * grades matches and how the set is written back as KIF.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralviza.TestDb;
import com.ralviza.model.Axiom;
import com.ralviza.model.AxOrder;
import com.ralviza.model.Documentation;
import com.ralviza.model.LinkedSetAxioms;
import com.ralviza.model.TermAffinity;
import com.ralviza.parser.ParseKbFiles;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Version 910, loaded from its folder into the database, read back, searched and exported.
 */
public class StoredVersionTest {

	@BeforeClass
	public static void loadVersion() throws Exception {
		// Seven axioms separated by blank lines: documentation, domain, an implication, a nested
		// quantified formula, two subclass axioms and a schema.
		TestDb.writeVersion(910, 9101, "Pets.kif", "(documentation Dog EnglishLanguage \"A dog\n\nthat barks.\")\n\n"
				+ "(domain walks 1 Dog)\n\n(=> (instance ?X Dog) (eats ?X DogFood))\n\n"
				+ "(forall (?X) (=> (instance ?X Puppy) (exists (?M) (and (instance ?M Dog) (mother ?X ?M)))))\n\n"
				+ "(subclass Dog Animal)\n\n(subclass Puppy Dog)\n\n(schema Dog Animal Cat ?X (instance ?X Dog))\n");
		assertTrue(new ParseKbFiles("910").ParseKbDirectoryFiles());
	}

	@Test
	public void storesAxiomsAffinityAndOrder() throws Exception {
		LinkedSetAxioms set = Serialize.DesSerializeSetAxioms("910");
		assertEquals(7, (int) set.tamanyo());
		// The blank line inside the documentation string is stored as a space followed by a single
		// line break.
		assertEquals("\"A dog \nthat barks.\"", ((Documentation) set.getAxiomByPos(0)).getDescription());
		// Position 5 holds the sixth axiom of the file, so positions start at 0 in file order.
		assertEquals("(subclass Puppy Dog)", set.getAxiomByPos(5).FormatAxiomText());
		// Axiom id 6 of file 9101 sits at index 5, so ids start at 1 while order indexes start at
		// 0; with seven axioms the largest id is 7.
		assertEquals(5, (int) Serialize.DeserializeListAxOrder("910").indexOfObject(new AxOrder(6, 9101)));
		assertEquals(7, (int) KbnameDao.getMaxIdAx("910"));
	}

	@Test
	public void aFailedSaveKeepsTheStoredAxioms() throws Exception {
		// A separate version 921 keeps this failure away from 910.
		TestDb.writeVersion(921, 9211, "Kept.kif", "(subclass Dog Animal)\n\n(subclass Cat Animal)\n");
		assertTrue(new ParseKbFiles("921").ParseKbDirectoryFiles());
		// Adding the same stored axiom twice makes the save throw SQLException; the test then
		// expects the earlier axiom at position 1 to still be stored.
		LinkedSetAxioms twice = new LinkedSetAxioms();
		twice.add(Serialize.deserializeAx(9211, 1));
		twice.add(Serialize.deserializeAx(9211, 1));
		assertThrows(SQLException.class, () -> Serialize.SerializeSetAxioms("921", twice));
		assertEquals("(subclass Cat Animal)", Serialize.DesSerializeSetAxioms("921").getAxiomByPos(1).FormatAxiomText());
	}

	@Test
	public void searchRanksDocumentationTypeInfoThenFormulasByGrade() throws Exception {
		LinkedHashMap<Axiom, Integer> found = Serialize.DesSerializeSetTermsAffinity("910").AxiomTermSearch("Dog");
		List<Integer> ids = found.keySet().stream().map(Axiom::getId).collect(Collectors.toList());
		// Five matches of grade 1 come first, then grades 2 and 5; ids 1 and 2, the documentation
		// and domain axioms, lead, and the formulas 3 and 4 come last.
		assertEquals(List.of(1, 1, 1, 1, 1, 2, 5), new ArrayList<Integer>(found.values()));
		assertEquals(List.of(1, 2), ids.subList(0, 2));
		assertEquals(List.of(3, 4), ids.subList(5, 7));
		// Only DogFood is offered for Dog, since it contains the term without being it.
		assertEquals(List.of("DogFood"), Serialize.DesSerializeSetTermsAffinity("910").PossibleTermMatches("Dog"));
	}

	@Test
	public void exportsTheVersionAsKif() throws Exception {
		String path = TestDb.PATH + "export910.txt";
		Serialize.DesSerializeSetAxioms("910").FormatFile(path);
		String text = Files.readString(Paths.get(path));
		// The export starts with an empty line; an implication breaks after its symbol, and a
		// schema puts its body on an indented line.
		assertTrue(text, text.startsWith("\n(documentation Dog EnglishLanguage \"A dog \nthat barks.\")\n\n(domain walks 1 Dog)\n(=>\n"));
		assertTrue(text, text.endsWith("(subclass Dog Animal)\n(subclass Puppy Dog)\n(schema Dog Animal Cat ?X\n   (instance ?X Dog))\n"));
	}

	@Test
	public void dumpsTheTermAffinity() throws Exception {
		// Filling the file first with 500 other lines makes the equality below also show that the
		// dump replaces the file rather than appending.
		Files.writeString(Paths.get(TestDb.PATH + "910/Affinity.txt"), "Truck---9---1---9102a\n".repeat(500));
		Serialize.DesSerializedSetAffinityTesting("910");
		// Read as ISO-8859-1 and compared whole; each line joins vocable, axiom id, grade and the
		// file id followed by a, with ---.
		String dump = new String(Files.readAllBytes(Paths.get(TestDb.PATH + "910/Affinity.txt")), StandardCharsets.ISO_8859_1);
		String lines = "";
		for (TermAffinity ta : Serialize.DesSerializeSetTermsAffinity("910").getTermAffinity()) {
			lines += ta.getVocable() + "---" + ta.getIdAx() + "---" + ta.getGrade() + "---9101a\n";
		}
		assertEquals(lines, dump);
		// Dog gets grade 5 in axiom 4, the nested quantified formula.
		assertTrue(dump.contains("Dog---4---5---9101a\n"));
	}
}
