package com.ralviza.parser;

import com.ralviza.connector.SetConfigProperties;
import com.ralviza.model.ListTreeTerm;
import com.ralviza.model.TreeTerm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Scanner;

public class GenerateJson {


	/**
	 * Builds the term tree in the shared ListTreeTerm from every .kif file in pathkb+kbid and
	 * writes it to pathjson+kbid.json. Returns false when the folder is missing or unreadable, or
	 * when the JSON file can't be written.
	 */
	public Boolean KifToJson (String kbid) throws IOException {
		Boolean done = true;
		String pathjson = SetConfigProperties.getListProperties().getValueByKey("pathjson");
		String pathkb = SetConfigProperties.getListProperties().getValueByKey("pathkb");

		LinkedKbProperties lproperties = new LinkedKbProperties();
		lproperties.LoadFromProperties(pathkb+kbid);
		// The relation names come from the properties files in the same folder.
		String top = lproperties.getValueByKey("top");
		String sub = lproperties.getValueByKey("sub");

		String fileName = "";
		File f = new  File(pathkb+kbid);
		if (f.exists()) {
			File[] files = f.listFiles();
			if (files != null)	{
				LinkedList <TreeTerm> topClassTerms = new LinkedList<TreeTerm>();
				for (int i = 0; i < files.length; i++) {
					fileName = files[i].getName();
					if (fileName.endsWith(".kif")) {

						Scanner entrance = FileOp.readFile(pathkb+kbid+"/"+fileName);
						String termName = null;
						while (entrance.hasNext()) {
							String line = entrance.nextLine();
							// A line "(top X)" records X as a top class; every closing parenthesis
							// is stripped, so the rest of the line is the name.
							if (line.startsWith("("+top+" ")) { 							// Obtaining termProp here
								line = line.replace("("+top+" ", "");
								line = line.replace(")","");
								termName=line;
								TreeTerm tt = new TreeTerm(termName);
								tt.setTopclass(1);
								topClassTerms.add(tt);
							}

							else 													// Obtaining termTree relations here
								if (line.startsWith("("+sub+" ")) {
									// Relations whose first argument is a variable, starting with
									// ?, are skipped, and so are those split over several lines.
									if (!line.startsWith("("+sub+" ?") && line.split(" ").length > 2) {
										line = line.replace("("+sub+" ", "");
										line = line.replace(")","");
										// Example: "Dog Animal" left after stripping makes Animal
										// the parent and Dog its child.
										String[] entities = line.split(" ");
										String fa = entities[1];
										String so = entities[0];
										TreeTerm newTermFa = ListTreeTerm.getListTreeTerm().seekTerm(fa);
										TreeTerm newTermSo = ListTreeTerm.getListTreeTerm().seekTerm(so);

										if (newTermFa == null)			// checking if TreeTerm already exists
											newTermFa = ListTreeTerm.getListTreeTerm().addTerm(fa);
										if (newTermSo == null)
											newTermSo = ListTreeTerm.getListTreeTerm().addTerm(so);
										if (newTermFa != null && newTermSo!= null)
											newTermFa.addChildren(newTermSo);
									}
								}
						}

						FileOp.closeFile(entrance);
					}
				}

				// if there is only one topclass, designate it as top class. Else if there is no unique top class then create a dummy
				if (topClassTerms.size() == 1)	{								 // and then add the top classes as children of the dummy
					TreeTerm newTermFa = ListTreeTerm.getListTreeTerm().seekTerm(topClassTerms.getFirst().getName());
					if (newTermFa == null)			// a top class named in no relation
						newTermFa = ListTreeTerm.getListTreeTerm().addTerm(topClassTerms.getFirst().getName());
					// Marker 2 designates the root; other top classes keep 1.
					newTermFa.setTopclass(2);
				}
				else if (topClassTerms.size() != 0) {
					// A blank-named dummy root is put first in the shared list to parent every top
					// class.
					TreeTerm def = new TreeTerm(" ");
					def.setTopclass(2);
					ListTreeTerm.getListTreeTerm().addTermFirst(def);
					Iterator<TreeTerm> itr = topClassTerms.iterator();
					while(itr.hasNext() ){
						TreeTerm tr = itr.next();
						// The TreeTerm built while reading top lines is not the one in the shared
						// list, so the listed term is fetched by name.
						TreeTerm newT = ListTreeTerm.getListTreeTerm().seekTerm(tr.getName());
						if (newT == null)
							newT = ListTreeTerm.getListTreeTerm().addTerm(tr.getName());
						newT.setTopclass(1);
						def.addChildren(newT);
					}
				}

				Type treeTermType = new TypeToken<TreeTerm>(){}.getType();

				Gson gson = new Gson();
				String json = gson.toJson(ListTreeTerm.getListTreeTerm().getTopTerm(), treeTermType);
				try(FileWriter writer = new FileWriter(pathjson+kbid+".json")){
					writer.write(json);
				}catch(IOException e){
					e.printStackTrace();
					done = false;
				}
				// Reset only after the JSON is written, since the output is read from the shared
				// list.
				ListTreeTerm.getListTreeTerm().setNull();
			}
			else	{
				System.out.println("No files found");
				done = false;
			}
		}

		else { System.out.println("Path not found");
		done = false;
        }

		return done;
	}



}
