package com.ralviza.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Class that represents an argument of a formula in a Logic Axiom
 */
public class Argument implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/** Attribute of argument that store a Term */
	private Term term;
	/** Attribute of argument that store a Formula */
	private Formula form;
	/** A String variable that store the system way to break lines */
	public static String newline = System.getProperty("line.separator");
	
	/**
	 * An argument is meant to hold either a term or a formula; if both are set, the term wins
	 * everywhere.
	 */
	public Argument(Term term){
		setTerm(term);
	}
	
	public Argument(Formula form){
		setForm(form);
	}

	public Term getTerm() {
		return term;
	}

	public void setTerm(Term term) {
		this.term = term;
	}

	public Formula getForm() {
		return form;
	}

	public void setForm(Formula form) {
		this.form = form;
	}
	
	/**
	 * 
	 * Given an Argument {@link Argument}, it returns a String representing the Argument according to the TPTP syntax standard.
	 * @return Return a String representing the Argument according to the TPTP syntax standard.
	 */
	public String Format(){
		String str="";		
		if(getTerm()!=null)
		{
			str+=getTerm().Format();
		}
		else
		{
			// A nested formula is preceded by a tab here, while the HTML form below uses a space
			// instead.
			str+="\t";			
			str+=getForm().Format();
		}
		return str;
	}
	
	/**
	 * This method, given a list of term candidates that represents the sons of its caller term, and if the caller is a Formula at the same time, adds each term of itself
	 * to the list of term candidates and assigns each of them an affinity equal to the grade given.
	 * @param listAffinity The list of term candidates that represents the sons of its caller term
	 * @param grade The affinity level of the caller
	 * @return Return the list given updated
	 */
	public LinkedHashMap<String, Integer> setTermAffinity(LinkedHashMap<String, Integer> listAffinity, Integer grade)
	{
		// With neither term nor formula set, the list comes back unchanged.
		if(getTerm()!=null)
		{
			listAffinity= getTerm().setAffinity(listAffinity,grade);
		}
		else if (getForm()!=null)
		{
			// Only a nested formula raises the grade, so terms directly under a grade-1 formula
			// get 1 and terms one formula deeper get 2.
			grade=grade+1;
			listAffinity=getForm().setTermAffinity(listAffinity,grade);
		}
		
		return listAffinity;
	}
	
	/**
	 * Given an Argument {@link Argument}, it returns a String representing the Argument according to the TPTP syntax standard and as HTML links.
	 * Each link allow to proceed a search that in fact performs an AJAX call
	 * @return Return a String representing the Argument according to the TPTP syntax standard and as HTML links.
	 */
	public String FormatWithLinks(String kbid)
	{
		String str="";		
		if(getTerm()!=null)
		{
			str+=getTerm().FormatWithLinks(kbid);
		}
		else
		{
			str+=" ";			
			str+=getForm().FormatWithLinks(kbid);
		}
		return str;
	}

}
