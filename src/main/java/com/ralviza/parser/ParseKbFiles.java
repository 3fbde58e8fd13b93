/*
 * Parses every .kif file of one knowledge base into axioms and serializes the results. The
 * constructor loads settings and the knowledge base's own properties from pathkb+kbid, and builds
 * three lists of property values that go to every ParseAxiom. ParseKbDirectoryFiles splits each
 * file into blocks separated by blank lines, parses each block into an Axiom in one shared
 * LinkedSetAxioms, then derives term affinity and axiom order and serializes all three under kbid.
 */
package com.ralviza.parser;

import com.ralviza.connector.SetConfigProperties;
import com.ralviza.dao.KbFilesDao;
import com.ralviza.dao.Serialize;
import com.ralviza.model.Axiom;
import com.ralviza.model.Kbfile;
import com.ralviza.model.LinkedListAxOrder;
import com.ralviza.model.LinkedSetAxioms;
import com.ralviza.model.LinkedTermAffinity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ParseKbFiles {
	
	
	private LinkedKbProperties strProp;

	private SetConfigProperties lProp;

	private List <String> DocList;
	private List <String> TypeList;
	private List <String> SchemaOpList; 

	private String pathkb;
	private String dirkb;
	private String kbid;

	public ParseKbFiles(String kbid) throws IOException {

		this.kbid = kbid;
		lProp = SetConfigProperties.getListProperties();

		// pathkb is joined to kbid with no separator, so pathkb+kbid names both the properties
		// source and the directory scanned later.
		pathkb = lProp.getValueByKey("pathkb"); 
		this.setDirkb(lProp.getValueByKey("dirkb"));

		strProp = new LinkedKbProperties();			
		strProp.LoadFromProperties(pathkb+kbid);
		

		// The lists hold the values found under these keys, not the key names, and are passed
		// unchanged to each ParseAxiom.
		DocList=new ArrayList<String>(Arrays.asList(strProp.getValueByKey("comment"),strProp.getValueByKey("docu"),strProp.getValueByKey("termf")));

		TypeList=new ArrayList<String>(Arrays.asList(strProp.getValueByKey("range"),strProp.getValueByKey("rangesubclass"),strProp.getValueByKey("domain"),strProp.getValueByKey("domainsubclass")));

		SchemaOpList=new ArrayList<String>(Arrays.asList(strProp.getValueByKey("schema")));

	}
	
	
	public List <String> getDocList(){
    	  return DocList;
      }
      
      public List <String> getTypeList(){
    	  return TypeList;
      }
      
      public List <String> getSchemaOpList(){
    	  return SchemaOpList;
      }
      
      public LinkedKbProperties getstrProp(){
    	  return strProp;
      }

	/**
	 * Prints a message and returns false when the directory is missing or cannot be listed;
	 * otherwise returns true, even with no .kif file, in which case empty results are still
	 * serialized.
	 */
	public Boolean ParseKbDirectoryFiles() throws Exception { 
		Boolean done = true;  
		String fileName = "";
		LinkedSetAxioms lsa = new LinkedSetAxioms();
		File f = new File(pathkb+kbid);

		if(f.exists()){
			File[] files = f.listFiles();

			if(files!=null){
				for(int i=0; i<files.length;i++){
					
					fileName = files[i].getName();
					if(fileName.endsWith(".kif")){

						//Busco el fileId del fileName asignado
						Kbfile kbf= KbFilesDao.getFile(fileName,kbid);
						
						Integer kbfileId = kbf.getId();
						Scanner entrance = FileOp.readFile( pathkb +kbid+ "/"+fileName);
						String line="",linePrev="",lineaxiom="";
						
						// A blank line ends a block only when the last non-empty line has a ")":
						// "(instance A B)" followed by a blank line yields one axiom, while "(and"
						// keeps accumulating.
						while (entrance.hasNext()){ 
							line = entrance.nextLine(); 
							if(!line.isEmpty()) {
								lineaxiom=lineaxiom+line+" \n";
								linePrev = line;
							}else {
								if(!lineaxiom.isEmpty()) {
									// the axiom is complete once the last non-empty line contains a closing parenthesis
									Integer lastClosePar= linePrev.lastIndexOf(")");
									if(lastClosePar!= -1) {
										ParseAxiom pa=new ParseAxiom(lineaxiom, kbid, fileName, kbfileId, DocList, TypeList, SchemaOpList,strProp);
										Axiom newax = pa.Init();
										lsa.addAxiom(newax);
										lineaxiom="";linePrev="";
									}
								}
							}
						}

						
						// The leftover block is parsed unconditionally, so a file ending in a
						// blank line passes an empty string to ParseAxiom.
						ParseAxiom pa=new ParseAxiom(lineaxiom, kbid, fileName, kbfileId, DocList, TypeList, SchemaOpList,strProp);
						Axiom newax = pa.Init();
						lsa.addAxiom(newax);

						FileOp.closeFile(entrance);
					}
				
				}

				// These run once, over the set combined from all files.
				LinkedTermAffinity lta = lsa.SetTermsAffinity();					
				LinkedListAxOrder lao = lsa.SetListAxOrder();
				Serialize.SerializeSetTermsAffinity(kbid,lta);
				Serialize.SerializeListAxOrder(kbid,lao);
				Serialize.SerializeSetAxioms(kbid,lsa);

					
			} else { System.out.println("No files found");
			done = false;
			}
		}
		else {  System.out.println("Directory not found");
		done = false;}
		return done;
	}


	public String getDirkb() {
		return dirkb;
	}


	public void setDirkb(String dirkb) {
		this.dirkb = dirkb;
	}
	
	
	
}
