package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.model.Kbfile;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

public class KbFilesDao {
	
	/**
	 * read kb files from a kb version
	 * @param kbid is kb version
	 * @return the list of kb files in the database that can read
	 */
	public static LinkedList<Kbfile> getKbFiles(Integer kbid) {
		LinkedList<Kbfile> kbfilelist = new LinkedList<Kbfile>();
		Connection connection = null;
		Kbfile beanf = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			ResultSet res = st.executeQuery("select * from kbfiles where name like '%.kif%' and kbversion=" + kbid);	
			while (res.next()) {
				beanf = new Kbfile();
				beanf.setId(res.getInt("id"));
				beanf.setName(res.getString("name"));
				beanf.setDescription(res.getString("description"));
				beanf.setNumDowns(res.getInt("numDowns"));
				kbfilelist.add(beanf);
				
			}
			res.close();	
			st.close();
			connection.close();
			return kbfilelist;
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		return kbfilelist;
	}
	
	/**
	 * read a file from the database
	 * @param fname is file name 
	 * @param kbid is kb version.
	 * @return the file in the database
	 */
	public static Kbfile getFile(String fname, String kbid) {
		Connection connection = null;
		Kbfile beanf = null;
		try {
			connection = Connector.getConnection();				
			PreparedStatement st = connection.prepareStatement("select * from kbfiles where kbversion=" + Integer.parseInt(kbid) + " and name=?");
			st.setString(1, fname);
			ResultSet res = st.executeQuery();	
			if (res.next()) {
				beanf = new Kbfile();
				beanf.setId(res.getInt("id"));
				beanf.setName(res.getString("name"));
				beanf.setDescription(res.getString("description"));
				beanf.setNumDowns(res.getInt("numDowns"));				
			}
			res.close();	
			st.close();
			connection.close();			
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
		return beanf;
	}
	
	/**
	 * Function that deletes all axiom files associated with the version.
	 * @param kb is kb version.
	 */
	public static void deleteKbAxFile (String kb) {	
		Connection connection = null;
		try {
			connection = Connector.getConnection();	
			// query that deletes all files in the kb.
			String query = "delete kax from kbaxioms kax inner join kbfiles kf on kf.id=kax.idfile where kf.kbversion="+Integer.parseInt(kb);
			PreparedStatement st = connection.prepareStatement(query);
			st.execute();				
			st.close();		
			connection.close();	
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}	 	
	}
	
	/**
	 * Function that deletes all term affinity of the version.
	 * @param kb is kb version.
	 */
	public static void deleteKbTermAff (String kb) {
		Connection connection = null;
		try {
			connection = Connector.getConnection();	
			// query that deletes all term affinity in the kb.
			String sql = "delete from kbtermsaffinity where idkb="+Integer.parseInt(kb);
			PreparedStatement st = connection.prepareStatement(sql);					
			st.execute();				
			st.close();	
			connection.close();
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
	}
	
	/**
	 * increment number of downloads.
	 * @param kbid is kb file id.
	 */
	public static void incrFileDownload(Integer kbid) {
		Connection connection = null;
		try {
			connection = Connector.getConnection();				
			Statement st = connection.createStatement() ;
			st.executeUpdate("update kbfiles set numDowns = numDowns+1 where id ="+kbid);			
			st.close();
			connection.close();
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
	}
	
	/**
	 * Delete of the order of the files associated with the kb.
	 * @param idkb is kb version.
	 */
	public static void deleteListAxiomOrder (String idkb) {
		Connection connection = null;
		try {
			connection = Connector.getConnection();	
			// query that delete the files order.
			String sql = "delete from kbaxiomorder where idkb="+Integer.parseInt(idkb);
			PreparedStatement st = connection.prepareStatement(sql);					
			st.execute();				
			st.close();	
			connection.close();
		} catch (Exception e) {
			System.out.println("Can't connect to database.");
			e.printStackTrace();				
		}
	}
}
