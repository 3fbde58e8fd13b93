/*
 * Checks the KbFilesDao lookups on version 920, whose three file rows are rewritten before each
 * test.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralviza.TestDb;
import com.ralviza.model.Kbfile;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

public class KbFilesDaoTest {

	@Before
	public void insertFiles() throws Exception {
		// Deleting the version's rows first keeps the plain inserts from clashing with rows left
		// by a previous run.
		TestDb.exec("delete from kbfiles where kbversion = ?", 920);
		String[] names = { "A.kif", "B.kif", "notes.txt" };
		for (int i = 0; i < names.length; i++) {
			TestDb.exec("insert into kbfiles (id, name, description, numDowns, kbversion) values (?, ?, ?, 0, ?)", 9201 + i, names[i], "file " + i, 920);
		}
	}

	@Test
	public void listsFindsAndCountsDownloads() {
		// Only the two .kif names come back, so getKbFiles leaves out notes.txt.
		assertEquals(List.of("A.kif", "B.kif"), KbFilesDao.getKbFiles(920).stream().map(Kbfile::getName).collect(Collectors.toList()));
		KbFilesDao.incrFileDownload(9202);
		KbFilesDao.incrFileDownload(9202);
		// getFile finds a row by name and version; the two calls above must have raised numDowns
		// from 0 to 2.
		Kbfile b = KbFilesDao.getFile("B.kif", "920");
		assertEquals(9202, (int) b.getId());
		assertEquals("file 1", b.getDescription());
		assertEquals(2, (int) b.getNumDowns());
	}

	@Test
	public void unknownFileAndVersionWithNoRows() {
		// An unknown file name gives null, and a version with no rows gives an empty list.
		assertNull(KbFilesDao.getFile("C.kif", "920"));
		assertTrue(KbFilesDao.getKbFiles(929).isEmpty());
	}
}
