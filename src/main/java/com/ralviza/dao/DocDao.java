/*
 * Reads every row of the docs table through a connection from Connector and copies the id,
 * filename, description, name and weblink columns into a list of Docs beans.
 */
package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.model.Docs;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class DocDao {
	
	/**
	 * read all documentation lists from bd
	 * @return all documentation list that can read
	 */
	public static LinkedList<Docs> getDocumentation() {
		LinkedList<Docs> kbdoclist = new LinkedList<Docs>();
		Docs beandoc = null;
		try (Connection connection = Connector.getConnection()) {
			Statement st = connection.createStatement() ;
			ResultSet res = st.executeQuery("select * from docs");	
			while (res.next()) {
				beandoc = new Docs();
				beandoc.setId(res.getInt("id"));
				beandoc.setFileName(res.getString("filename"));
				beandoc.setDescription(res.getString("description"));
				// The name column goes into the link name, not the file name.
				beandoc.setLinkname(res.getString("name"));
				beandoc.setWeblink(res.getString("weblink"));
				kbdoclist.add(beandoc);
				
			}
			res.close();	
			st.close();
			connection.close();
			return kbdoclist;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		// Reached only after an exception; the list then holds the rows read before the failure,
		// or none.
		return kbdoclist;
	}
 
}
