package com.ralviza.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 
 * Class to represent an axiomformula that it is a kind of axiomcomponent
 * 
 */
public class AxiomFormula extends Axiom implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/** This field stores the formula of an axiom */ 
	Formula formula;
	
	/**
	 * 
	 * A new Axiom Object must be created from a knowledge base ({@link Kbname}) and a file from that KB ({@link Kbfile}).
	 *
	 */
	public AxiomFormula(Formula form, String kbId, String kbfileName,Integer kbfileId) {
		super(kbId,  kbfileName,kbfileId);
		setFormula(form);
	}
	
	public void setFormula(Formula form) {
		this.formula = form;
	}

	public Formula getFormula() {
		return formula;
	}
	
	
	/**
	 * The walk starts at grade 1 and yields one TermAffinity per distinct name in first-seen
	 * order, as kept by the LinkedHashMap; the formula and the axiom id must be set first.
	 */
	public LinkedTermAffinity setTermAffinity(LinkedTermAffinity lta){		
		LinkedHashMap<String, Integer> listAffinity= new LinkedHashMap<String, Integer>();
		listAffinity=getFormula().setTermAffinity(listAffinity, 1);		
		Iterator<String> it= listAffinity.keySet().iterator();
		while(it.hasNext())
		{	
			String key=it.next();
			TermAffinity ta= new TermAffinity(this.getKbFileId(),this.getId(),key,listAffinity.get(key));		
			lta.addTermAffinity(ta);
		}			
		return lta;
	}

	@Override
	public String Format() {
		
		return this.getFormula().Format();
	}

	@Override
	public String FormatWithLinks() {
		
		// Passing this axiom's KB id makes each generated link search within the same knowledge
		// base.
		return this.getFormula().FormatWithLinks(this.getKbId());
	}

}
