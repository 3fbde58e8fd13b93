/*
 * Plain holder of one word of a WordNet synset, set and read through getters and setters with no
 * logic.
 */
package com.ralviza.model;

/**
 * WordNet word of a synset, with its sense number
 */
public class WNVariant {

	/**
	 * Shared with the synset the word belongs to; WNDaoTest stores both words of its synset under
	 * one offset.
	 */
	private String offset;
	private String word;
	private String sense;

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getSense() {
		return sense;
	}

	public void setSense(String sense) {
		this.sense = sense;
	}
}
