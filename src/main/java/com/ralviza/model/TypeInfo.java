/*
 * Represents an axiom made of a label and up to three terms, rendered as "(label t1 t2 t3)" text,
 * as HTML with search links, or as term-affinity records. Both formatters skip absent terms and
 * name each present one through getTermName, so a variable term prints its variable name.
 * setTermAffinity records only terms that carry a function symbol, each at grade 1.
 */
package com.ralviza.model;

import java.io.Serializable;

public class TypeInfo extends Axiom implements Serializable{

	private static final long serialVersionUID = 1L;
	private Label label;
	private Term term1;
	private Term term2;
	private Term term3;
	public TypeInfo(String kbId , String kbfileName, Integer kbfileId)
	{
		super(kbId , kbfileName, kbfileId);
	}
	public Label getLabel() {
		return label;
	}
	public void setLabel(Label label) {
		this.label = label;
	}
	public Term getTerm1() {
		return term1;
	}
	public void setTerm1(Term term1) {
		this.term1 = term1;
	}
	public Term getTerm2() {
		return term2;
	}
	public void setTerm2(Term term2) {
		this.term2 = term2;
	}
	public Term getTerm3() {
		return term3;
	}
	public void setTerm3(Term term3) {
		this.term3 = term3;
	}
	@Override
	public String Format() {
		Label lbl = this.getLabel();
	       // The label is read without a null check, so it needs to be set before formatting.
	       String str = "(" + lbl.getName();
	       String termName = null;
	       if(this.getTerm1() != null)
	       {
	    	   termName = this.getTerm1().getTermName();
	    	   str += " " + termName;
	       }
	       if(this.getTerm2() != null)
	       {
	    	   termName = this.getTerm2().getTermName();
	    	   str += " " + termName;
	       }
	       if(this.getTerm3() != null)
	       {
	    	   termName = this.getTerm3().getTermName();
	    	   str += " " + termName;
	       }
	       str += ")";
	       return str;
	}
	/**
	 * Only term names become links, against this axiom's knowledge-base id; the label stays plain
	 * text.
	 */
	@Override
	public String FormatWithLinks() {
		String seachlink = null;
		Label lbl = this.getLabel();
	       String str = "(" + lbl.getName();
	       String termName = null;
	       if(this.getTerm1() != null)
	       {
	    	   termName = this.getTerm1().getTermName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getTerm2() != null)
	       {
	    	   termName = this.getTerm2().getTermName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getTerm3() != null)
	       {
	    	   termName = this.getTerm3().getTermName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       
	       str += ")";
	       return str;
	}
	
	public LinkedTermAffinity setTermAffinity(LinkedTermAffinity lta) {

		// Variable-only terms are skipped here although the formatters print them, so a TypeInfo
		// over a variable and a constant yields one record.
		if(this.getTerm1() != null && this.getTerm1().getFuncRelSymbol() != null)
	       {
	    	   TermAffinity ta1 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm1().getFuncRelName(),1);
	    	   lta.addTermAffinity(ta1);
	       }
		if(this.getTerm2() != null && this.getTerm2().getFuncRelSymbol() != null)
	       {
	    	   TermAffinity ta2 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm2().getFuncRelName(),1);
	    	   lta.addTermAffinity(ta2);
		}
		if(this.getTerm3() != null && this.getTerm3().getFuncRelSymbol() != null)
	       {
	    	   TermAffinity ta3 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm3().getFuncRelName(),1);
	    	   lta.addTermAffinity(ta3);
	       }

		return lta;

	}
	
}
