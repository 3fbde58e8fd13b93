/*
 * Walks the edit steps on versions 912 and 914 by hand, as the editor would. Each change is
 * written to the stored axiom first, then to the deserialized term affinity and axiom order of the
 * version, which are serialized back. search reads only the stored affinity, so a change shows
 * there only after that write-back. Each version's folder comes from TestDb.writeVersion and is
 * parsed before the edits.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralviza.TestDb;
import com.ralviza.model.AxOrder;
import com.ralviza.model.Axiom;
import com.ralviza.model.LinkedListAxOrder;
import com.ralviza.model.LinkedTermAffinity;
import com.ralviza.parser.FileOp;
import com.ralviza.parser.ParseKbFiles;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Axioms added to, edited in and removed from a stored version, and a version deleted.
 */
public class EditVersionTest {

	/**
	 * Returns the text of each axiom that the stored affinity of version 912 finds for the term,
	 * in the order AxiomTermSearch gives them.
	 */
	private static List<String> search(String term) throws Exception {
		return Serialize.DesSerializeSetTermsAffinity("912").AxiomTermSearch(term).keySet().stream().map(Axiom::FormatAxiomText).collect(Collectors.toList());
	}

	/**
	 * Reads the stored affinity, applies the axiom either as an edit or as a new axiom, and stores
	 * it back; without the last step the change would be lost.
	 */
	private static void storeAffinity(Axiom ax, boolean edited) throws Exception {
		LinkedTermAffinity affinity = Serialize.DesSerializeSetTermsAffinity("912");
		if (edited) {
			affinity.updateAxAffinityTerms(ax);
		} else {
			affinity.addNewAxAffinityTerms(ax);
		}
		Serialize.SerializeSetTermsAffinity("912", affinity);
	}

	@Test
	public void addsEditsAndRemovesAnAxiom() throws Exception {
		TestDb.writeVersion(912, 9121, "Farm.kif", "(subclass Dog Animal)\n\n(subclass Cat Animal)\n");
		assertTrue(new ParseKbFiles("912").ParseKbDirectoryFiles());
		// A new axiom takes the next id after the largest one stored for the version; the check
		// further down expects getMaxIdAx to report this id once the axiom is stored.
		Integer id = KbnameDao.getMaxIdAx("912") + 1;
		Axiom added = TestDb.parse(912, 9121, "(subclass Cow Animal)");
		added.setId(id);
		Serialize.serializeNewAx(added);
		storeAffinity(added, false);
		LinkedListAxOrder order = Serialize.DeserializeListAxOrder("912");
		// The order entry pairs the axiom id with the file id 9121; deletion later needs both ids.
		order.addAxOrder(new AxOrder(id, 9121));
		Serialize.SerializeListAxOrder("912", order);
		assertEquals(List.of("(subclass Cow Animal)"), search("Cow"));
		assertEquals(id, KbnameDao.getMaxIdAx("912"));

		Axiom edited = TestDb.parse(912, 9121, "(subclass Cow Mammal)");
		edited.setId(id);
		Serialize.serializeAx(edited);
		storeAffinity(edited, true);
		assertEquals("(subclass Cow Mammal)", Serialize.deserializeAx(9121, id).FormatAxiomText());
		// Animal now matches only the two axioms of the file, because the edit replaced the link
		// from Cow to Animal.
		assertEquals(2, search("Animal").size());
		assertEquals(List.of("(subclass Cow Mammal)"), search("Mammal"));

		LinkedTermAffinity affinity = Serialize.DesSerializeSetTermsAffinity("912");
		// Removal goes through the affinity and the order by axiom id and file id, each written
		// back before Cow stops being found.
		affinity.deleteAffinityTermsById(id, 9121);
		Serialize.SerializeSetTermsAffinity("912", affinity);
		order = Serialize.DeserializeListAxOrder("912");
		order.deleteAxById(id, 9121);
		Serialize.SerializeListAxOrder("912", order);
		assertTrue(search("Cow").isEmpty());
		// indexOfObject gives null, not an index, for a pair that is absent.
		assertNull(Serialize.DeserializeListAxOrder("912").indexOfObject(new AxOrder(id, 9121)));
	}

	@Test
	public void deletesAVersion() throws Exception {
		TestDb.writeVersion(914, 9141, "Gone.kif", "(subclass Dog Animal)\n");
		assertTrue(new ParseKbFiles("914").ParseKbDirectoryFiles());
		// Deletes the stored axioms, the affinity and the order of the version, then its folder;
		// afterwards the axiom set reads back empty, while affinity and order read back as null.
		KbFilesDao.deleteKbAxFile("914");
		KbFilesDao.deleteKbTermAff("914");
		KbFilesDao.deleteListAxiomOrder("914");
		FileOp.deleteDirectory(TestDb.PATH + "914");
		assertEquals(0, (int) Serialize.DesSerializeSetAxioms("914").tamanyo());
		assertNull(Serialize.DesSerializeSetTermsAffinity("914"));
		assertNull(Serialize.DeserializeListAxOrder("914"));
		assertFalse(Files.exists(Paths.get(TestDb.PATH + "914")));
	}
}
