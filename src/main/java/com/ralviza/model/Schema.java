/*
 * Represents an axiom built from a special symbol name, up to four terms and an optional body
 * formula. It renders the axiom as text, as HTML with search links, or as term-affinity records.
 * Format and FormatWithLinks write the symbol name and then each present term in order. The body
 * follows on a new line indented three spaces, and its numWhitesNL is raised by one before it is
 * formatted. setTermAffinity records each present term at grade 1, then every name the body
 * reports at the grade the body assigns.
 */
package com.ralviza.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Schema extends Axiom implements Serializable{

	private static final long serialVersionUID = 1L;
/**
 * Printed right after the opening parenthesis, before any term.
 */
private String SpecialSymbolName;
private Term term1;
private Term term2;
private Term term3;
/**
 * Read through its variable, unlike term1 to term3, which are read through their
 * function-or-relation symbol.
 */
private Term term4;
private Formula form;

public static String newline = System.getProperty("line.separator");

	public Schema(String kbId , String kbfileName, Integer kbfileId)
	{
		super(kbId , kbfileName, kbfileId);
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
	public Term getTerm4() {
		return term4;
	}
	public void setTerm4(Term term4) {
		this.term4 = term4;
	}
	public String getSpecialSymbolName() {
		return SpecialSymbolName;
	}
	public void setSpecialSymbolName(String specialSymbolName) {
		SpecialSymbolName = specialSymbolName;
	}
	public Formula getForm() {
		return form;
	}
	public void setForm(Formula form) {
		this.form = form;
	}
	@Override
	public String Format() {
	       String str = "(";
	       str += this.getSpecialSymbolName();
	       String termName = null;
	       // Absent terms are skipped with no placeholder, so setting only term1 and term3 gives
	       // "(name a c)".
	       if(this.getTerm1() != null)
	       {
	    	   termName = this.getTerm1().getFuncRelSymbol().getName();
	    	   str += " " + termName;
	       }
	       if(this.getTerm2() != null)
	       {
	    	   termName = this.getTerm2().getFuncRelSymbol().getName();
	    	   str += " " + termName;
	       }
	       if(this.getTerm3() != null)
	       {
	    	   termName = this.getTerm3().getFuncRelSymbol().getName();
	    	   str += " " + termName;
	       }
	       if(this.getTerm4() != null)
	       {
	    	   termName = this.getTerm4().getVariableS().getName();
	    	   str += " " + termName;
	       }
	       if(this.getForm() != null)
	       {
	    	   str += newline + "   ";
	    	   // The body's depth is raised from its own current value, not derived from this
	    	   // axiom; the formula uses that depth to indent its nested arguments.
	    	   this.getForm().setnumWhitesNL(this.getForm().getnumWhitesNL() + 1);
	    	   str += this.getForm().Format();
	       }
	       str += ")";
	       return str;
	}
	
	/**
	 * Same as Format, but each term name becomes a search link against this axiom's knowledge-base
	 * id, and the body is asked to do the same with that id. The special symbol name stays plain
	 * text.
	 */
	@Override
	public String FormatWithLinks() {
		String seachlink = null;
	       String str = "(";
	       str += this.getSpecialSymbolName();
	       String termName = null;
	       if(this.getTerm1() != null)
	       {
	    	   termName = this.getTerm1().getFuncRelSymbol().getName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getTerm2() != null)
	       {
	    	   termName = this.getTerm2().getFuncRelSymbol().getName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getTerm3() != null)
	       {
	    	   termName = this.getTerm3().getFuncRelSymbol().getName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getTerm4() != null)
	       {
	    	   termName = this.getTerm4().getVariableS().getName();
	    	   seachlink = Term.searchLink(termName, this.getKbId());
	    	   str += " " + seachlink;
	       }
	       if(this.getForm() != null)
	       {
	    	   str += newline + "   ";
	    	   this.getForm().setnumWhitesNL(this.getForm().getnumWhitesNL() + 1);
	    	   str += this.getForm().FormatWithLinks(this.getKbId());
	       }
	       str += ")";
	       return str;
	}
/**
 * Unlike the formatters, terms are named through getTermName, which takes the function symbol when
 * present and the variable otherwise.
 */
public LinkedTermAffinity setTermAffinity(LinkedTermAffinity lta) {
	if(this.getTerm1() != null)
       {
    	   TermAffinity ta1 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm1().getTermName(),1);
    	   lta.addTermAffinity(ta1);
       }
	if(this.getTerm2() != null)
       {
    	   TermAffinity ta2 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm2().getTermName(),1);
    	   lta.addTermAffinity(ta2);
    }
	if(this.getTerm3() != null)
       {
    	   TermAffinity ta3 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm3().getTermName(),1);
    	   lta.addTermAffinity(ta3);
       }
	if(this.getTerm4() != null)
       {
    	   TermAffinity ta4 = new TermAffinity(this.getKbFileId(),this.getId(),this.getTerm4().getTermName(),1);
    	   lta.addTermAffinity(ta4);
       }
	if(this.getForm() != null)
         {
    		 	// The body fills a fresh map starting at grade 1. The map keeps insertion order,
    		 	// so records are added in the order names were first reported.
    		 	LinkedHashMap<String, Integer> listAffinity = new LinkedHashMap<String, Integer>();
    		 	listAffinity = this.getForm().setTermAffinity(listAffinity, 1);
    		 	Iterator<String> it = listAffinity.keySet().iterator();
    		 	while(it.hasNext()) {
    		 		String key = it.next();
    		 		TermAffinity ta = new TermAffinity(this.getKbFileId(),this.getId(),key,listAffinity.get(key));
    		 		lta.addTermAffinity(ta);
    		 	}
    		 	return lta;
         }else {
        	 return lta;
         }
		
	}

	
	

}
