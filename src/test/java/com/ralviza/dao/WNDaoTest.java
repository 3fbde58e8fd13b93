/*
 * Checks the WordNet lookups of WNDao on one synset chained through four tables: a SUMO term leads
 * to an ili offset, that offset to an English offset, and that to a gloss and its words. The rows
 * are deleted and then inserted once for the class, so every run starts from the same data.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralviza.TestDb;
import com.ralviza.model.WNSynset;
import com.ralviza.model.WNVariant;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

public class WNDaoTest {

	@BeforeClass
	public static void insertSynset() throws Exception {
		// Deleting before inserting lets a rerun start clean; the offset 99900001 ties the rows of
		// the three English tables together.
		TestDb.exec("delete from wei_ili_to_sumo where iliOffset = ?", "ili-t-99");
		TestDb.exec("delete from `wei_eng-30_to_ili` where `offset` = ?", "99900001");
		TestDb.exec("delete from `wei_eng-30_synset` where `offset` = ?", "99900001");
		TestDb.exec("delete from `wei_eng-30_variant` where `offset` = ?", "99900001");
		TestDb.exec("insert into wei_ili_to_sumo (iliOffset, SUMO, modif) values (?, ?, ?)", "ili-t-99", "TestHound", "+");
		TestDb.exec("insert into `wei_eng-30_to_ili` (`offset`, pos, iliOffset) values (?, ?, ?)", "99900001", "n", "ili-t-99");
		TestDb.exec("insert into `wei_eng-30_synset` (`offset`, pos, gloss) values (?, ?, ?)", "99900001", "n", "a hound of the tests");
		// Two words in one statement; the lookups are expected to return them as hound, then
		// test_hound.
		TestDb.exec("insert into `wei_eng-30_variant` (`offset`, word, sense, pos) values (?, ?, ?, ?), (?, ?, ?, ?)",
				"99900001", "hound", "3", "n", "99900001", "test_hound", "1", "n");
	}

	private static String describe(List<WNSynset> synsets) {
		// Joins offset, part of speech, gloss, the first SUMO link with its modif sign, and the
		// words into one string per synset, so a single equality checks the whole chain.
		return synsets.stream().map(s -> s.getOffset() + " " + s.getPos() + " " + s.getGloss() + " " + s.getListSumo().get(0).getSumo()
				+ s.getListSumo().get(0).getModif() + " " + s.getListVariant().stream().map(WNVariant::getWord).collect(Collectors.toList()))
				.collect(Collectors.joining("; "));
	}

	@Test
	public void looksUpSumoTermsWordsAndOffsets() {
		assertEquals("TestHound", WNDao.getWnSUMOTerm("TestHound").getFirst().getSumo());
		String expected = "99900001 n a hound of the tests TestHound+ [hound, test_hound]";
		assertEquals(expected, describe(WNDao.getWNSynsetsBySUMOTerm("TestHound")));
		// The term lookup reaches test_hound from Test_Hound.
		assertEquals(expected, describe(WNDao.getWNSynsetsByTerm("Test_Hound")));
		// The offset lookup finds the synset from 9990000, a leading part of its offset.
		assertEquals(expected, describe(WNDao.getWNSynsetsByOffset("9990000")));
	}

	@Test
	public void unknownTermGivesEmptyLists() {
		// An unknown term gives empty lists, not null.
		assertTrue(WNDao.getWnSUMOTerm("NoSuchTerm").isEmpty());
		assertTrue(WNDao.getWNSynsetsBySUMOTerm("NoSuchTerm").isEmpty());
	}
}
