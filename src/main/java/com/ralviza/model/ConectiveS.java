package com.ralviza.model;

import java.io.Serializable;

/**
 * Class to represent the conectives symbols of the Symbol class
 */
public class ConectiveS implements Serializable{

	private static final long serialVersionUID = 1L;
	/**Attribute with the name of the conective symbol*/
	private String name;
	/**Attribute with the subtype of the conective symbol*/
	private SymbolSubType type;
	
	/**
	 * Holds a connective name and subtype; Axiom.getTypeAxiom reports the subtype's toString as
	 * the symbol kind.
	 */
	public ConectiveS(String pName, SymbolSubType pType)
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
