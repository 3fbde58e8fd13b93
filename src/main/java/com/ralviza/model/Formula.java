/*
 * Abstract base for parsed formulas, which subclasses render as text or linked HTML and walk for
 * term affinities. When a formula is built as an axiom, the constructor immediately wraps it in an
 * AxiomFormula that carries the knowledge-base identifiers, passing the formula itself to that
 * wrapper.
 */
package com.ralviza.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class Formula implements Serializable {
	private static final long serialVersionUID = 1L;
	private Boolean isAxiom = false;
	public Integer numWhitesNL = 0;
	public AxiomFormula axf = null;
	
	/**
	 * isAx is unboxed, so a null value throws. When isAx is false no wrapper is made and axf stays
	 * null.
	 */
	public Formula(Boolean isAx, String kbId, String kbfileName, Integer kbfileId){
		isAxiom = isAx;
		if(isAx) setAxiomForm(new AxiomFormula(this, kbId, kbfileName, kbfileId));
	}
	
	public AxiomFormula getAxiomForm() {
		return axf;
	}

	public void setAxiomForm(AxiomFormula axf) {
		this.axf = axf;
	}

	public Boolean getIsAxiom() {
		return isAxiom;
	}

	public void setIsAxiom(Boolean isAxiom) {
		this.isAxiom = isAxiom;
	}

	/**
	 * @return the numWhitesNL
	 */
	public Integer getnumWhitesNL() {
		return numWhitesNL;
	}

	/**
	 * @param numWhitesNL the numWhitesNL to set
	 */
	public void setnumWhitesNL(Integer numWhitesNL) {
		this.numWhitesNL = numWhitesNL;
	}
	
	public abstract String Format();	
	
	public abstract LinkedHashMap<String, Integer> setTermAffinity(LinkedHashMap<String, Integer> listAffinity, Integer grade);
	
	public abstract List<Argument> getLargs();
	
	public abstract String FormatWithLinks(String kbid);
}
