/*
 * Reads versions from the kbnames table: the whole list, only released rows (underdevelopment=0),
 * only rows under development (underdevelopment=1), one row by id, and the highest kbaxioms id
 * among the files of a version. Each method opens its own connection from Connector, prints a
 * message and stack trace on any exception, and returns whatever it had built so far.
 */
package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.model.Kbname;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class KbnameDao {
		
	/**
	 * read all versions
	 * @return  kb version
	 */
	public static LinkedList<Kbname> getAllKbname() {
		// Rows come sorted by name ascending; on failure the returned list is empty or holds only
		// the rows read before the exception.
		LinkedList<Kbname> kbnamelist = new LinkedList<Kbname>();
		Connection connection = null;
		Kbname beankb = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			ResultSet res = st.executeQuery("select * from kbnames order by name asc");	
			while (res.next()) {
				beankb = new Kbname();
				beankb.setId(res.getInt("id"));
				beankb.setName(res.getString("name"));
				beankb.setDescription(res.getString("description"));
				kbnamelist.add(beankb);
				
			}
			res.close();	
			st.close();
			connection.close();
			return kbnamelist;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		return kbnamelist;
	}
	
	/**
	 * read all released versions
	 * @return kb version
	 */
	public static LinkedList<Kbname> getKbname() {
		LinkedList<Kbname> kbnamelist = new LinkedList<Kbname>();
		Connection connection = null;
		Kbname beankb = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			// Only rows with underdevelopment=0 are kept, so versions still under development
			// never reach this list.
			ResultSet res = st.executeQuery("select * from kbnames where underdevelopment=0 order by name asc");	
			while (res.next()) {
				beankb = new Kbname();
				beankb.setId(res.getInt("id"));
				beankb.setName(res.getString("name"));
				beankb.setDescription(res.getString("description"));
				kbnamelist.add(beankb);
				
			}
			res.close();	
			st.close();
			connection.close();
			return kbnamelist;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		return kbnamelist;
	}
	
	/**
	 * read all versions under development
	 * @return kb version 
	 */
	public static LinkedList<Kbname> getKbnameAdmin() {
		LinkedList<Kbname> kbnamelist = new LinkedList<Kbname>();
		Connection connection = null;
		Kbname beankb = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			// Same mapping as getKbname, but it keeps the underdevelopment=1 rows instead.
			ResultSet res = st.executeQuery("select * from kbnames where underdevelopment=1 order by name asc");	
			while (res.next()) {
				beankb = new Kbname();
				beankb.setId(res.getInt("id"));
				beankb.setName(res.getString("name"));
				beankb.setDescription(res.getString("description"));
				kbnamelist.add(beankb);				
			}
			res.close();	
			st.close();
			connection.close();
			return kbnamelist;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		return kbnamelist;
	}
	
	/**
	 * read one version
	 * @param kbid is kb version id
	 * @return the version
	 */
	public static Kbname getKbById (Integer kbid) {
		Connection connection = null;
		// Stays null when no row has this id or the query fails, so callers must handle a null
		// result.
		Kbname beankb = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			// Only the first matching row is mapped into the bean.
			ResultSet res = st.executeQuery("select * from kbnames where id="+kbid+" order by name asc");	
			if (res.next()) {
				beankb = new Kbname();
				beankb.setId(res.getInt("id"));
				beankb.setName(res.getString("name"));
				beankb.setDescription(res.getString("description"));			
			}
			res.close();	
			st.close();	
			connection.close();
		}catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}	
		return beankb;
	}	
		
	/**
	 * read axiom max ID
	 * @param kbid is version id
	 * @return maxId max ID
	 */
	public static Integer getMaxIdAx (String kbid) {	
		Connection connection = null;
		// Null means the query failed, which is not the same as a version with no axioms.
		Integer maxId = null;
		try {
			connection = Connector.getConnection();				
			// read max ID query
			PreparedStatement st = connection.prepareStatement("SELECT max(kbaxioms.id) as max FROM kbaxioms inner join kbfiles on kbaxioms.idfile=kbfiles.id where kbfiles.kbversion=?");
			// The version id is bound as a string and compared with kbversion by the database.
			st.setString(1, kbid);
			ResultSet res = st.executeQuery();	
			if (res.next()) {
				// SQL max over no rows is NULL and getInt turns NULL into 0, so a version without
				// axioms yields 0, while files holding axiom ids 3 and 7 yield 7.
				maxId = res.getInt("max");
			}
			res.close();	
			st.close();
			connection.close();
		}catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		
		return maxId;
	}
 
}
