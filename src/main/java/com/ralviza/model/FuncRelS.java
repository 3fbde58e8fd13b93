/*
 * Pairs a symbol name with its SymbolSubType. findSymbol matches a term against the name ignoring
 * case, so "Dog" and "dog" both match, and a null name makes it throw.
 */
package com.ralviza.model;

import java.io.Serializable;

/**
 * (instance String > Quoted)
 *	(instance CoTerritorialFn UnaryFunction)
 */

public class FuncRelS implements Serializable{
	private static final long serialVersionUID = 1L;
	private String name; 
	private SymbolSubType type;
	
	public FuncRelS(String pName, SymbolSubType pType){
		this.setName(pName);
		this.setType(pType);
	}

	public SymbolSubType getType() {
		return type;
	}

	public void setType(SymbolSubType type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public boolean findSymbol(String term){
		if(this.getName().equalsIgnoreCase(term)){
			return true;
		} else {
			return false;
		}
	}
}
