/*
 * Holds a variable's name and SymbolSubType and matches the name against a term ignoring case. It
 * is Serializable, so it can be written with Java serialization.
 */
package com.ralviza.model;

import java.io.Serializable;

public class VariableS implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private SymbolSubType type;
	
	public VariableS(String name,SymbolSubType type){
		this.setName(name);
		this.setType(type);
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
	
	/**
	 * Compares case-insensitively, so "X" matches "x". A null term gives false, and a null name
	 * throws NullPointerException.
	 */
	public boolean findSymbol(String term) {
		if (this.getName().equalsIgnoreCase(term))
			return true;
		else
			return false;
	}

}
