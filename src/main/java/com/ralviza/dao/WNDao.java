package com.ralviza.dao;

import com.ralviza.connector.Connector;
import com.ralviza.model.WNSumo;
import com.ralviza.model.WNSynset;
import com.ralviza.model.WNVariant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedList;

/**
 * DAO class to make queries to the WordNet database
 */
public class WNDao {
	
	/**
	 * Get SUMO term list of {@link WNSumo} objects by searching with a term
	 * @param term SUMO term
	 * @return Return a already filled list of {@link WNSumo} objects
	 */
	public static LinkedList<WNSumo> getWnSUMOTerm(String term) {
		 // Returned as is when nothing matches and also when any step throws, so an empty list can
		 // mean either no match or a database failure.
		 LinkedList<WNSumo> listSumo = new LinkedList<WNSumo>();
		 try(Connection connection=Connector.getConnection()){
			 // The filter is an exact match on SUMO and the column is deduplicated, so the result
			 // holds at most one entry: the term as stored in the table.
			 PreparedStatement st= connection.prepareStatement("Select distinct(`wei_ili_to_sumo`.`SUMO`) from `wei_ili_to_sumo` where `wei_ili_to_sumo`.`SUMO` =?");
			 st.setString(1, term);
			 ResultSet res = st.executeQuery();
			 while(res.next()){				 
				 WNSumo beanS = new WNSumo();
				 // Only the SUMO column is selected here, so modif is never filled on these beans.
				 beanS.setSumo(res.getString("SUMO"));
				 listSumo.add(beanS);
			 }
			 res.close();
			 st.close();
			 connection.close();
		 }catch (Exception e) {
	    	System.out.println("Can't connect to database.");
	    	e.printStackTrace();
		}
		return listSumo;
	}
	
	/**
	 * Get a list of {@link WNSynset} obects by searching a SUMO term. The {@link WNSynset} will have inside a list of {@link WNSumo} and a list of {@link WNVariant}
	 * @param term SUMO term
	 * @return Return a already filled list of {@link WNSynset} objects
	 */
	public static LinkedList<WNSynset> getWNSynsetsBySUMOTerm(String term) {		
		 LinkedList<WNSynset> listSynsets = new LinkedList<WNSynset>();
		 try(Connection connection=Connector.getConnection()){
			 // Walks SUMO term to ILI offset to English synset, giving one row per joined synset,
			 // ordered by part of speech so synsets of the same pos come out together.
			 PreparedStatement st= connection.prepareStatement("Select `wei_eng-30_synset`.offset,`wei_eng-30_synset`.gloss,`wei_eng-30_to_ili`.`pos`,`wei_eng-30_to_ili`.`iliOffset`"
		     		+"from `wei_ili_to_sumo` inner join `wei_eng-30_to_ili` on `wei_eng-30_to_ili`.iliOffset =`wei_ili_to_sumo`.iliOffset"
		     		+" inner join `wei_eng-30_synset` on `wei_eng-30_synset`.offset=`wei_eng-30_to_ili`.offset"
		     		+" where `wei_ili_to_sumo`.SUMO =? order by `wei_eng-30_to_ili`.`pos`");
			 // This one statement is reused for every variant query in the loop; a new
			 // executeQuery on a JDBC Statement closes its previous result set, so each res2 must
			 // be read fully before the next synset.
			 Statement st2= connection.createStatement();
			 st.setString(1, term);
		     ResultSet res = st.executeQuery();			 
			 while(res.next()){
				 WNSynset beanS = new WNSynset();
				 beanS.setOffset(res.getString("offset"));
				 beanS.setIliOffset(res.getString("iliOffset"));
				 beanS.setGloss(res.getString("gloss"));
				 beanS.setPos(res.getString("pos"));
				 LinkedList<WNSumo> listSumo= new LinkedList<WNSumo>();
				 // A separate statement is needed because res is still open on st while the SUMO
				 // mappings of each synset are read.
				 Statement stS= connection.createStatement();
				 ResultSet resS = stS.executeQuery("Select * from `wei_ili_to_sumo` where `wei_ili_to_sumo`.iliOffset='"+beanS.getIliOffset()+"'");
				 while(resS.next()){		
					 WNSumo beanSumo= new WNSumo();
					 beanSumo.setSumo(resS.getString("SUMO"));
					 beanSumo.setModif(resS.getString("modif"));
					 listSumo.add(beanSumo);
				 }
				 beanS.setListSumo(listSumo);
				 resS.close();
				 stS.close();
				 LinkedList<WNVariant> listaVar= new LinkedList<WNVariant>();
				 ResultSet res2 = st2.executeQuery("Select * from `wei_eng-30_variant` where `wei_eng-30_variant`.offset='"+beanS.getOffset()+"'");
				 while(res2.next()){		
					 WNVariant beanVar= new WNVariant();
					 beanVar.setOffset(res2.getString("offset"));
					 beanVar.setWord(res2.getString("word"));
					 beanVar.setSense(res2.getString("sense"));
					 listaVar.add(beanVar);
				 }
				 beanS.setListVariant(listaVar);
				 res2.close();
				 listSynsets.add(beanS);
			 }			
			 res.close();
			 st2.close();
			 st.close();
			 connection.close();
		 }catch (Exception e) {
	    	// Beans added before a failure stay in the returned list, so an error midway yields a
	    	// partial result.
	    	System.out.println("Can´t connect with database.");
	    	e.printStackTrace();
		}
		return listSynsets;
	}
	
	/**
	 * Get a list of {@link WNSynset} obects by searching a WordNet term. The {@link WNSynset} will have inside a list of {@link WNSumo} and a list of {@link WNVariant}
	 * @param term WordNet term
	 * @return Return a already filled list of {@link WNSynset} objects
	 */
	public static LinkedList<WNSynset> getWNSynsetsByTerm(String term) {
		 LinkedList<WNSynset> listSynsets = new LinkedList<WNSynset>();
		 try(Connection connection=Connector.getConnection()){
			 // Here pos comes from the variant table and there is no DISTINCT, so a synset appears
			 // once for every joined row that carries the word.
			 PreparedStatement st= connection.prepareStatement("Select `wei_eng-30_synset`.`offset`,`wei_eng-30_synset`.gloss,`wei_eng-30_variant`.`pos`,`wei_eng-30_to_ili`.`iliOffset`"
		     		+"from `wei_eng-30_variant` "
		     		+" inner join `wei_eng-30_to_ili` on `wei_eng-30_to_ili`.`offset`=`wei_eng-30_variant`.`offset`"
		     		+"inner join `wei_eng-30_synset` on `wei_eng-30_to_ili`.`offset`=`wei_eng-30_synset`.`offset`"
		     		+"where `wei_eng-30_variant`.`word` =? order by `wei_eng-30_variant`.`pos`");
			 // Lower-casing the input means only stored words in lower case can match; a null term
			 // throws here, is caught below and yields an empty list.
			 st.setString(1, term.toLowerCase());
		     ResultSet res = st.executeQuery();			 
			 while(res.next()){
				 WNSynset beanS = new WNSynset();
				 beanS.setOffset(res.getString("offset"));
				 beanS.setIliOffset(res.getString("iliOffset"));
				 beanS.setGloss(res.getString("gloss"));
				 beanS.setPos(res.getString("pos"));
				 LinkedList<WNSumo> listSumo= new LinkedList<WNSumo>();
				 Statement stS= connection.createStatement();
				 ResultSet resS = stS.executeQuery("Select * from `wei_ili_to_sumo` where `wei_ili_to_sumo`.iliOffset='"+beanS.getIliOffset()+"'");
				 while(resS.next()){		
					 WNSumo beanSumo= new WNSumo();
					 beanSumo.setSumo(resS.getString("SUMO"));
					 beanSumo.setModif(resS.getString("modif"));
					 listSumo.add(beanSumo);
				 }
				 beanS.setListSumo(listSumo);
				 resS.close();
				 stS.close();
				 LinkedList<WNVariant> listaVar= new LinkedList<WNVariant>();
				 // Unlike the other lookups, a fresh statement is created and closed for each
				 // synset.
				 Statement st2= connection.createStatement();
				 ResultSet res2 = st2.executeQuery("Select * from `wei_eng-30_variant` where `wei_eng-30_variant`.offset='"+beanS.getOffset()+"'");
				 while(res2.next()){		
					 WNVariant beanVar= new WNVariant();
					 beanVar.setOffset(res2.getString("offset"));
					 beanVar.setWord(res2.getString("word"));
					 beanVar.setSense(res2.getString("sense"));
					 listaVar.add(beanVar);
				 }
				 beanS.setListVariant(listaVar);
				 res2.close();
				 st2.close();
				 listSynsets.add(beanS);
			 }			
			 res.close();			
			 st.close();
			 connection.close();
		 }catch (Exception e) {
	    	System.out.println("Can´t connect with database.");
	    	e.printStackTrace();
		}
		return listSynsets;
	}
	
	/**
	 * Get a list of {@link WNSynset} obects by searching a WordNet offset. The {@link WNSynset} will have inside a list of {@link WNSumo} and a list of {@link WNVariant}
	 * @param offset WordNet offset
	 * @return Return a already filled list of {@link WNSynset} objects
	 */
	public static LinkedList<WNSynset> getWNSynsetsByOffset(String offset) {
		 LinkedList<WNSynset> listSynsets = new LinkedList<WNSynset>();
		 try(Connection connection=Connector.getConnection()){
			 // LIKE with wildcards on both sides is a substring match: an offset of "1234" also
			 // matches "00012345", and an empty offset matches every row.
			 PreparedStatement st= connection.prepareStatement("Select `wei_eng-30_synset`.`offset`,`wei_eng-30_synset`.gloss,`wei_eng-30_synset`.`pos`,`wei_eng-30_to_ili`.`iliOffset`"
		     		+"from `wei_eng-30_to_ili`  inner join `wei_eng-30_synset` on `wei_eng-30_to_ili`.`offset`=`wei_eng-30_synset`.`offset`"
		     		+"where `wei_eng-30_to_ili`.`offset` like ? order by `wei_eng-30_to_ili`.`pos`");
			 Statement st2= connection.createStatement();
			 // The caller's text is not escaped, so % or _ in it act as wildcards; a null offset
			 // becomes the literal pattern "%null%".
			 st.setString(1, "%"+offset+"%");
		     ResultSet res = st.executeQuery();	
			 while(res.next()){
				 WNSynset beanS = new WNSynset();
				 beanS.setOffset(res.getString("offset"));
				 beanS.setGloss(res.getString("gloss"));
				 beanS.setPos(res.getString("pos"));
				 beanS.setIliOffset(res.getString("iliOffset"));
				 LinkedList<WNSumo> listSumo= new LinkedList<WNSumo>();
				 Statement stS= connection.createStatement();
				 ResultSet resS = stS.executeQuery("Select * from `wei_ili_to_sumo` where `wei_ili_to_sumo`.iliOffset='"+beanS.getIliOffset()+"'");
				 while(resS.next()){		
					 WNSumo beanSumo= new WNSumo();
					 beanSumo.setSumo(resS.getString("SUMO"));
					 beanSumo.setModif(resS.getString("modif"));
					 listSumo.add(beanSumo);
				 }
				 beanS.setListSumo(listSumo);
				 resS.close();
				 stS.close();
				 LinkedList<WNVariant> listaVar= new LinkedList<WNVariant>();
				 ResultSet res2 = st2.executeQuery("Select * from `wei_eng-30_variant` where `wei_eng-30_variant`.offset='"+beanS.getOffset()+"'");
				 while(res2.next()){		
					 WNVariant beanVar= new WNVariant();
					 beanVar.setOffset(res2.getString("offset"));
					 beanVar.setWord(res2.getString("word"));
					 beanVar.setSense(res2.getString("sense"));
					 listaVar.add(beanVar);
				 }
				 beanS.setListVariant(listaVar);
				 res2.close();
				 listSynsets.add(beanS);
			 }	
			 res.close();
			 st2.close();
			 st.close();
			 connection.close();
		 }catch (Exception e) {
	    	System.out.println("Can´t connect with database.");
	    	e.printStackTrace();
		}
		return listSynsets;
	}
}
