package com.ralviza.parser;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class Utils {

	/**
	 * Opens a file for writing; the error is only printed.
	 * @param path the file's path
	 * @return a writer on the file, or null when it can't be opened
	 */
	public BufferedWriter OpenFile(String path) {
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(path));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bw;
	}

	/**
	 * Writes a text and a line break.
	 * @param bw the writer given by OpenFile
	 * @param text the text to write
	 */
	public void CreateFile(BufferedWriter bw, String text) {
		try {
			bw.write(text);
			bw.newLine();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the writer given by OpenFile.
	 * @param bw the writer
	 */
	public void CloseFile(BufferedWriter bw) {
		try {
			bw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
