package com.ralviza.parser;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * It opens the <properties> file and keep all the data in <lproperties> so there is only kept in memory
 *
 */
public class LinkedKbProperties {

    private LinkedHashMap<String, String> lproperties = new LinkedHashMap<String, String>();

   /**
    * Gives null for a key that was never loaded.
    */
   public String getValueByKey(String keyProp)	{
	   return lproperties.get(keyProp);
   }

    /**
     * Loads key=value lines from every file whose name contains "properties"; lines without "=",
     * such as comments, are skipped, and a key seen again overwrites the earlier value. A missing
     * folder only prints a message and leaves the map unchanged.
     */
    public void LoadFromProperties(String pathkb) throws IOException	{

    String fileName = null;
    File f = new  File(pathkb);
	if (f.exists()) {
		File[] files = f.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				fileName = files[i].getName();
				if (fileName.contains("properties")) {
					 Scanner entrance = FileOp.readFile(pathkb+"/"+fileName);
						String line = "";
						while (entrance.hasNext()) {
							line = entrance.nextLine();
							if (line.contains("=")) {
								// Splits at the first "=", so values may contain "=": "a=b=c"
								// gives key "a", value "b=c". Nothing is trimmed.
								Integer eq = line.indexOf("=");
								String key = line.substring(0, eq);
								String value = line.substring(eq+1, line.length());	
								lproperties.put(key, value);
						   }
						}
						FileOp.closeFile(entrance);
				}	// check 'properties' file
			}	//cycle thru files
		}  	// check files not null
		else {
			System.out.println("No files found");
		}
	} // check folder exists
	else System.out.println("No files found");

	}	// end of method

    /**
     * Entries come in the order their keys were first inserted.
     */
    public Iterator<Map.Entry<String, String>> getIterator() {
    	Set<Map.Entry<String,String>> entrySet = lproperties.entrySet();
    	Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        return it;
    }




}    //  end of class
