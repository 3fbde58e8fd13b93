/*
 * Checks that DocDao.getDocumentation returns a row written straight into docs, with every field
 * mapped to its column.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;

import com.ralviza.TestDb;
import com.ralviza.model.Docs;

import org.junit.Test;

public class DocDaoTest {

	@Test
	public void listsDocumentationLinks() throws Exception {
		// replace rather than insert lets the test run again over the row with id 9301 that a
		// previous run left.
		TestDb.exec("replace into docs (id, filename, description, name, weblink) values (?, ?, ?, ?, ?)", 9301, "guide.pdf", "User guide", "Guide", "http://localhost/guide");
		Docs doc = DocDao.getDocumentation().stream().filter(d -> d.getId() == 9301).findFirst().get();
		assertEquals("guide.pdf User guide Guide http://localhost/guide",
				String.join(" ", doc.getFileName(), doc.getDescription(), doc.getLinkname(), doc.getWeblink()));
	}
}
