package com.ralviza.model;

import java.util.LinkedList;

/**
 * this entity holds the values of a WordNet synset
 */

public class WNSynset {

	private String offset;						// offset
	private String gloss;						// gloss
	private String pos;							// pos: part of speech
	private String iliOffset;					// iliOffset : ILI code
	private LinkedList<WNSumo> listSumo;		// List of sumo entries
	private LinkedList<WNVariant> listVariant;	// List of lemma variants
	
	/**
	 * Both lists start empty rather than null, so entries can be appended straight away.
	 */
	public WNSynset(){
		
		listSumo = new LinkedList<WNSumo>();
		listVariant= new LinkedList<WNVariant>();
		
	}
	
	
	public String getOffset() {
		return offset;
	}
	public void setOffset(String offset) {
		this.offset = offset;
	}
	public String getGloss() {
		return gloss;
	}
	public void setGloss(String gloss) {
		this.gloss = gloss;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this synset; the setters
	 * may replace it, even with null.
	 */
	public LinkedList<WNVariant> getListVariant() {
		return listVariant;
	}
	public void setListVariant(LinkedList<WNVariant> listVariant) {
		this.listVariant = listVariant;
	}

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public LinkedList<WNSumo> getListSumo() {
		return listSumo;
	}

	public void setListSumo(LinkedList<WNSumo> listSumo) {
		this.listSumo = listSumo;
	}

	public String getIliOffset() {
		return iliOffset;
	}

	public void setIliOffset(String iliOffset) {
		this.iliOffset = iliOffset;
	}

}
