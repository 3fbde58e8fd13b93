/*
 * Checks how KbnameDao splits versions by their underdevelopment flag, using two rows made once
 * for the class and removed after it.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralviza.TestDb;
import com.ralviza.model.Kbname;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class KbnameDaoTest {

	@BeforeClass
	public static void insertVersions() throws Exception {
		// Cleaning first clears rows left behind when a previous run stopped before its
		// AfterClass.
		cleanVersions();
		TestDb.exec("insert into kbnames (id, name, description, underdevelopment) values (?, ?, ?, ?)", 901, "zz released", "released version", 0);
		TestDb.exec("insert into kbnames (id, name, description, underdevelopment) values (?, ?, ?, ?)", 902, "zz draft", "version under development", 1);
	}

	@AfterClass
	public static void cleanVersions() throws Exception {
		TestDb.exec("delete from kbnames where id in (901, 902)");
	}

	private static List<String> names(LinkedList<Kbname> versions) {
		// Ids above 900 keep only this class's versions, since the table may hold other ones.
		return versions.stream().filter(k -> k.getId() > 900).map(Kbname::getName).collect(Collectors.toList());
	}

	@Test
	public void listsVersionsByState() {
		// The full list gives the draft before the released version; the public list holds only
		// flag 0 and the admin list only flag 1.
		assertEquals(List.of("zz draft", "zz released"), names(KbnameDao.getAllKbname()));
		assertEquals(List.of("zz released"), names(KbnameDao.getKbname()));
		assertEquals(List.of("zz draft"), names(KbnameDao.getKbnameAdmin()));
		Kbname one = KbnameDao.getKbById(901);
		assertEquals("zz released", one.getName());
		assertEquals("released version", one.getDescription());
		// An unknown id gives null.
		assertNull(KbnameDao.getKbById(909));
	}
}
