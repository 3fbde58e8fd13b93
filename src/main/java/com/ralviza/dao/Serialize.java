package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.connector.SetConfigProperties;
import com.ralviza.model.Axiom;
import com.ralviza.model.LinkedListAxOrder;
import com.ralviza.model.LinkedSetAxioms;
import com.ralviza.model.LinkedTermAffinity;
import com.ralviza.model.TermAffinity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class Serialize {
	
	 /**
	  * read from database
	  * @param idfile is file id
	  * @param idAx is axiom id
	  * @return axiom that need deserialize
	  * @throws Exception
	  */
	public static Axiom deserializeAx(Integer idfile,Integer idAx) throws Exception{
		Axiom ax = null;
		ObjectInputStream ois;
		Connection con = Connector.getConnection();			
		// select axiom that the axiom id and file id coincide with input parameter. 
		PreparedStatement ps = con.prepareStatement("select * from kbaxioms where id="+idAx+" and idfile="+idfile);
		ResultSet rs = ps.executeQuery();
			
		while(rs.next()){	
			Blob blob = rs.getBlob("axiom");
			ois = new ObjectInputStream(blob.getBinaryStream());
			// deserialized object
			ax = (Axiom)ois.readObject();			
		}
		rs.close();
		ps.close();	
		con.close();
		return ax;
	}
	
	/**
	 * update axiom
	 * @param ax that need serialize.
	 * @throws Exception
	 */
	public static void serializeAx(Axiom ax) throws Exception {	
		Connection con = Connector.getConnection();
		// query that update the axiom, where axiom id and file id coincide with the axiom's
		PreparedStatement ps = con.prepareStatement("update kbaxioms set axiom = ? where id ="+ax.getId()+" and idfile="+ax.getKbFileId());				
		// serialize object
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream( byteArray );
		oos.writeObject( ax );
		// attached object
		ps.setBytes(1, byteArray.toByteArray());
		ps.execute();		
		ps.close();
		con.close();			
	}
	
	/**
	 * insert axiom
	 * @param ax that need serialize.
	 * @throws Exception
	 */
	public static void serializeNewAx(Axiom ax) throws Exception {
		Connection con = Connector.getConnection();
		// query that insert the axiom
		PreparedStatement ps = con.prepareStatement("insert into kbaxioms (id, axiom, idfile) values (?, ?, ?)");		
		// serialize object
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream( byteArray );
		oos.writeObject( ax );
		// attached object
		ps.setInt(1, ax.getId());
		ps.setBytes(2, byteArray.toByteArray());
		ps.setInt(3, ax.getKbFileId());
		ps.execute();		
		ps.close();
		con.close();			
	}
	
	/**
	 * read the set of axioms from the kb from the database.
	 * @param kbid is version id.
	 * @return LinkedSetAxioms list of axiom
	 * @throws Exception
	 */
	public static LinkedSetAxioms DesSerializeSetAxioms (String kbid) throws Exception {	
		Connection con = Connector.getConnection();
		ObjectInputStream ois;
		LinkedSetAxioms setAx = new LinkedSetAxioms();
		// read all axiom query from version
		PreparedStatement ps = con.prepareStatement("SELECT axiom FROM kbaxioms inner join kbfiles on kbfiles.id=kbaxioms.idfile where kbfiles.kbversion=?");
		ps.setString(1, kbid);
		ResultSet rs = ps.executeQuery();
		Axiom aux;
		
		while(rs.next()){	
			Blob blob = rs.getBlob("axiom");
			ois = new ObjectInputStream(blob.getBinaryStream());
			// deserialize object.
			aux = (Axiom)ois.readObject();		
			setAx.add(aux);
		}
		
		rs.close();
		ps.close();	
		con.close();
		return setAx;	
	}
	
	/**
	 * read term affinity from the database
	 * @param kbid is version id.
	 * @return LinkedTermAffinity list of term affinity
	 * @throws Exception
	 */
	public static LinkedTermAffinity DesSerializeSetTermsAffinity (String kbid) throws Exception{
		LinkedTermAffinity listAff = null;		
		Connection con = Connector.getConnection();		
		// read term affinity query from version.
		PreparedStatement ps = con.prepareStatement("select * from kbtermsaffinity where idkb="+Integer.parseInt(kbid));
		ResultSet rs = ps.executeQuery();		
		while (rs.next()) {
			Blob blob = rs.getBlob("listterms");
			ObjectInputStream ois = new ObjectInputStream(blob.getBinaryStream());
			// deserialize object.
			listAff = (LinkedTermAffinity)ois.readObject();					
		}
		rs.close();
		ps.close();	
		con.close();
		return listAff;
	}
	
	/**
	 * Delete the affinity and add the new affinity to the database.
	 * @param kbId is version id.
	 * @param lta is term affinity list.
	 * @throws Exception
	 */
	public static void SerializeSetTermsAffinity (String kbId, LinkedTermAffinity lta) throws Exception { 
		Connection con = Connector.getConnection();
		// The delete and the insert are one transaction, so a failed insert keeps the stored affinity.
		con.setAutoCommit(false);
		try {
		// delete kb affinity that need save.
		PreparedStatement del = con.prepareStatement("delete from kbtermsaffinity where idkb=?");
		del.setInt(1, Integer.parseInt(kbId));
		del.execute();
		del.close();
		// serealize object
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream( byteArray );
		oos.writeObject( lta );
		// query that insert.
		PreparedStatement ps = con.prepareStatement("insert into kbtermsaffinity (id, listterms, idkb) values (null, ?, ?)");
		ps.setBytes(1, byteArray.toByteArray());
		ps.setInt(2, Integer.parseInt(kbId));
		ps.execute();
		ps.close();
		con.commit();
		} catch (Exception e) {
			con.rollback();
			throw e;
		} finally {
			con.close();
		}
		lta.setNull();
	}	
	
	/**
	 * Delete axiom and insert new axiom to the database
	 * @param kbId is version id.
	 * @param lsa is linked axiom list
	 * @throws Exception
	 */
	public static void SerializeSetAxioms (String kbId, LinkedSetAxioms lsa) throws Exception { 
		Connection con = Connector.getConnection();
		// The delete and the inserts are one transaction, so a failed insert keeps the stored axioms.
		con.setAutoCommit(false);
		try {
		// delete kb axioms that need save.
		PreparedStatement del = con.prepareStatement("delete kax from kbaxioms kax inner join kbfiles kf on kf.id=kax.idfile where kf.kbversion=?");
		del.setInt(1, Integer.parseInt(kbId));
		del.execute();
		del.close();
		// query that insert.
		PreparedStatement ps = con.prepareStatement("insert into kbaxioms (id, axiom, idfile) values (?, ?, ?)");
		for( Axiom aux : lsa.getAxioms() ) {
			// serealize axiom.
			ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream( byteArray );
			oos.writeObject( aux );
			ps.setInt(1, aux.getId());
			ps.setBytes(2, byteArray.toByteArray());
			ps.setInt(3, aux.getKbFileId());			
			ps.execute();					
		}
	
		ps.close();		
		con.commit();
		} catch (Exception e) {
			con.rollback();
			throw e;
		} finally {
			con.close();
		}
		lsa.setNull();					
	}
	
	/**
	 * Save the affinity of a "dirKbId" list in a file in the server.
	 * @param dirKbId is kb id.
	 * @throws Exception
	 */
	public static void DesSerializedSetAffinityTesting (String dirKbId) throws Exception{
		LinkedTermAffinity listAff = new LinkedTermAffinity();
		Connection con = Connector.getConnection();
		// read term affinity query from version.
		PreparedStatement ps = con.prepareStatement("select * from kbtermsaffinity where idkb="+Integer.parseInt(dirKbId));
		ResultSet rs = ps.executeQuery();		
		while (rs.next()) {
			Blob blob = rs.getBlob("listterms");
			ObjectInputStream ois = new ObjectInputStream(blob.getBinaryStream());
			listAff = (LinkedTermAffinity)ois.readObject();					
		}
		rs.close();
		ps.close();	
		con.close();					
		// crated new file Affinity.txt
		RandomAccessFile raf = null;
		FileOutputStream fos = null;
		DataOutputStream dos = null;		
		try{				    
			// Get path kb in server.
			String kbpath =SetConfigProperties.getListProperties().getValueByKey("pathkb");
			raf = new RandomAccessFile(kbpath+dirKbId+"/"+ "Affinity.txt", "rw");
			raf.setLength(0);
			fos = new FileOutputStream(raf.getFD());
			dos = new DataOutputStream(fos);
			String str="";
			for(TermAffinity aff:listAff.getTermAffinity()){
				str+=aff.getVocable().toString();
				str+="---"+aff.getIdAx().toString();
				str+="---"+aff.getGrade().toString();
				str+="---"+aff.getKbidfile().toString();
				str+="a\n";
			}
			dos.writeBytes(str);
			dos.close();
			fos.close();
			raf.close();					
		}catch(IOException ioe){
			ioe.printStackTrace();
		}finally{
			if(raf!=null) raf.close();
		}
	}
	
	/**
	 * Delete and insert new order list of axiom
	 * @param idkb is version id.
	 * @param lao is list axiom order
	 * @throws Exception
	 */
	public static void SerializeListAxOrder (String idkb, LinkedListAxOrder lao) throws Exception { 
		Connection con = Connector.getConnection();
		// The delete and the insert are one transaction, so a failed insert keeps the stored order.
		con.setAutoCommit(false);
		try {
		// DELETE AXIOM ORDER.
		PreparedStatement del = con.prepareStatement("delete from kbaxiomorder where idkb=?");
		del.setInt(1, Integer.parseInt(idkb));
		del.execute();
		del.close();
		// serialize object.
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream( byteArray );
		oos.writeObject( lao );
		// insert new order
		PreparedStatement ps = con.prepareStatement("insert into kbaxiomorder (idkb, listaxiomorder) values (?, ?)");
		ps.setInt(1, Integer.parseInt(idkb));
		ps.setBytes(2, byteArray.toByteArray());
		ps.execute();		
		ps.close();
		con.commit();
		} catch (Exception e) {
			con.rollback();
			throw e;
		} finally {
			con.close();
		}
		lao.setNull();
	}	
	
	/**
	 * read list order kb
	 * @param dirKbId is kb id.
	 * @return the list order for axiom.
	 * @throws Exception
	 */
	public static LinkedListAxOrder DeserializeListAxOrder (String dirKbId) throws Exception{
		LinkedListAxOrder listAxOrder = null;
		Connection con = Connector.getConnection();
		// read query.
		PreparedStatement ps = con.prepareStatement("select * from kbaxiomorder where idkb="+Integer.parseInt(dirKbId));
		ResultSet rs = ps.executeQuery();		
		while (rs.next()) {
			Blob blob = rs.getBlob("listaxiomorder");
			ObjectInputStream ois = new ObjectInputStream(blob.getBinaryStream());
			listAxOrder = (LinkedListAxOrder)ois.readObject();					
		}
		rs.close();
		ps.close();	
		con.close();		
		return listAxOrder;
	}
	
}
