package com.ralviza;

import com.ralviza.connector.Connector;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Writes the tests' own rows into the database of src/test/resources/config.properties.
 */
public class TestDb {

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
}
