package com.ralviza.model;

import java.io.Serializable;

/**
 * Class to represent the cuantifiers symbols of the Symbol class
 */
public class CuantifierS implements Serializable{

	private static final long serialVersionUID = 1L;
	/**Attribute with the name of the cuantifier symbol*/
	private String name;
	/**Attribute with the subtype of the cuantifier symbol*/
	private SymbolSubType type;
	
	/**
	 * Holds a quantifier name and subtype; Axiom.getTypeAxiom falls back to this subtype when a
	 * non-atomic formula has no connective.
	 */
	public CuantifierS(String pName, SymbolSubType pType)
	{
		setName(pName);
		setType(pType);
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public SymbolSubType getType() {
		return type;
	}
	
	public void setType(SymbolSubType type) {
		this.type = type;
	}

}
