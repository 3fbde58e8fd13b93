/*
 * Checks that UserDao.UserCon returns the user only when both name and password match a users row,
 * and null otherwise.
 */
package com.ralviza.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralviza.TestDb;

import org.junit.Test;

public class UserDaoTest {

	@Test
	public void checksNameAndPassword() throws Exception {
		// replace keeps reruns from failing on the existing tester row.
		TestDb.exec("replace into users (name, password) values (?, ?)", "tester", "secret");
		assertEquals("tester", UserDao.UserCon("tester", "secret").getName());
		assertNull(UserDao.UserCon("tester", "wrong"));
		assertNull(UserDao.UserCon("nobody", "secret"));
	}
}
