/*
 * Static helpers that open a file as a Scanner, close that Scanner, and delete a file or folder
 * tree.
 */
package com.ralviza.parser;

import java.io.File;
import java.io.FileReader;
import java.util.Scanner;

public class FileOp {

	/**
	 * Returns null when the file can't be opened and only prints the stack trace, so callers must
	 * check for null.
	 */
	public static Scanner readFile (String fileName ) {
		Scanner entrance = null;
		try {
			
				File newfile = new File(fileName);
				entrance = new Scanner(new FileReader (newfile));
		
		}
		catch (Exception e) {
				e.printStackTrace();
						}
		return entrance;
	}

	public static void closeFile(Scanner entrance)	{
		try {
				entrance.close();
			}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void deleteDirectory(String folder) {
		recursiveDelete(new File(folder));
	}

	/**
	 * Deletes children before their folder because File.delete can't remove a non-empty directory.
	 */
	public static void recursiveDelete(File file) {
	    if (!file.exists())
	        return;

	    if (file.isDirectory()) {
	        for (File f : file.listFiles())
	            recursiveDelete(f);
	    }
	    file.delete();
	}

  }
