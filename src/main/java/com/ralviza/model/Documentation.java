/*
 * Represents one documentation-style axiom (a documentation, term-format or comment entry selected
 * by its Label) and renders it back as a parenthesised expression. The label's type chooses the
 * shape: comments use only the label name and the description, while documentation and term-format
 * entries also need a term and take an optional language. Format produces plain text for file
 * output. FormatWithLinks produces HTML in which the term becomes a link that calls ajaxSearch
 * with the term name and the knowledge-base id. setTermAffinity adds the documented term to a
 * shared LinkedTermAffinity index.
 */
package com.ralviza.model;

import java.io.Serializable;

/**
 * (documentation term [language] string)
 */
public class Documentation extends Axiom implements Serializable{
	private static final long serialVersionUID = 1L;
	private Label label;
	private Term term;
	private String language;
	private String description;
	/**
	 * Platform line separator, placed before and after a documentation entry so that each one
	 * starts on its own line in written output.
	 */
	private static String newline = System.getProperty("line.separator");
	
	
	public Documentation(Label pLabel, Term pTerm, String pLan, String pDes, String kbId, String kbfileName, Integer kbfileId){
		super(kbId, kbfileName, kbfileId);
		this.setLabel(pLabel);
		this.setTerm(pTerm);
		this.setLanguage(pLan);
		this.setDescription(pDes);
	}
    
    /*
     * Used for comments, which carry only a label and a description, no term.
     */
	public Documentation(Label pLabel, String pDescription, String kbId, String kbfileName, Integer kbfileId){
		// Term and language stay null here, so only the comment branch of Format and
		// FormatWithLinks can render an object built this way.
		super(kbId, kbfileName, kbfileId);
		this.setLabel(pLabel);
		this.setDescription(pDescription);
	}
	
	public Label getLabel() {
		return label;
	}
	private void setLabel(Label label) {
		this.label = label;
	}
	public String getDescription() {
		return description;
	}
	private void setDescription(String description) {
		this.description = description;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public Term getTerm() {
		return term;
	}
	public void setTerm(Term term) {
		this.term = term;
	}	

	/**
	 * The label type is compared by its enum name, ignoring case. Example: a label named
	 * documentation, term Dog, language EnglishLanguage and description "A dog" give a newline,
	 * then (documentation Dog EnglishLanguage "A dog"), then a newline. A term format puts the
	 * language before the term instead. Any other label type, such as TYPEINFO, leaves the result
	 * null.
	 */
	@Override
	public String Format(){
		String result =null;
		String type = this.getLabel().getType().toString();
		Label lbl = this.getLabel();
		//case comment
		if(type.equalsIgnoreCase(LabelType.COMMENT.toString())){
			result = "(" + lbl.getName() + " " + this.getDescription() + ")";
		} else {
			//only for documentations and term formats
			String termName = this.getTerm().getTermName();
			if(type.equalsIgnoreCase(LabelType.DOCUMENTATION.toString())) {
			result = newline + "(" + lbl.getName() + " " + termName;				
			//line language
			if(this.getLanguage()!=null) result += " "+ this.getLanguage();							
			//line string
			result +=" "+ this.getDescription() + ")" + newline;				
			}else if(type.equalsIgnoreCase(LabelType.TERMFORMAT.toString())){
				result = "(" + lbl.getName();				
				//line language
				if(this.getLanguage()!=null) result += " "+ this.getLanguage();				
				result += " " + termName + " " + this.getDescription() + ")";			
			}			
		}
		return result;
	}
	
	/**
	 * Same layout as Format, with every piece HTML-escaped and the term name replaced by a search
	 * link.
	 */
	@Override
	public String FormatWithLinks(){
		String result =null;
		String type = this.getLabel().getType().toString();
		Label lbl = this.getLabel();
		//case comment
		if(type.equalsIgnoreCase(LabelType.COMMENT.toString())){
			result = "(" + escapeHtml(lbl.getName()) + " " + escapeHtml(this.getDescription()) + ")";
		} else {
			//only for documentations and term formats
			String termName = this.getTerm().getTermName(); 
			// The term name and kb id are JavaScript-escaped first and HTML-escaped second,
			// because the browser decodes the attribute's entities before running the onclick
			// script. Returning false keeps the empty href from navigating.
			String seachlink = "<a href=\"" +  "" + "\" onclick=\"ajaxSearch('"+ escapeHtml(escapeJs(termName))+"','"+escapeHtml(escapeJs(String.valueOf(this.getKbId()))) +"');return false;" +"\">"+ escapeHtml(termName) + "</a>";
			if(type.equalsIgnoreCase(LabelType.DOCUMENTATION.toString())) {
			result = newline + "(" + escapeHtml(lbl.getName()) + " " + seachlink;				
			//line language
			if(this.getLanguage()!=null) result += " "+ escapeHtml(this.getLanguage());							
			//line string
			result +=" "+ escapeHtml(this.getDescription()) + ")" + newline;				
			}else if(type.equalsIgnoreCase(LabelType.TERMFORMAT.toString())){
				result = "(" + escapeHtml(lbl.getName());				
				//line language
				if(this.getLanguage()!=null) result += " "+ escapeHtml(this.getLanguage());				
				result += " " + seachlink + " " + escapeHtml(this.getDescription()) + ")";			
			}			
		}
		return result;
	}
	
	/**
	 * A null input returns null. Each character is replaced once, so an existing "&amp;" comes out
	 * as "&amp;amp;".
	 */
	private static String escapeHtml(String s){
		if(s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for(char c : s.toCharArray()){
			switch(c){
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private static String escapeJs(String s){
		if(s == null) return null;
		StringBuilder sb = new StringBuilder(s.length());
		for(char c : s.toCharArray()){
			if(Character.isLetterOrDigit(c) || c == '_') sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}
	
	/**
	 * Adds one entry of weight 1 that links the term's func-rel name to this axiom's kb file id
	 * and id, and only when the term has a non-null func-rel symbol. Comments, which have no term,
	 * add nothing. Returns the same list it was given, so callers can reassign it.
	 */
	public LinkedTermAffinity setTermAffinity(LinkedTermAffinity lta){
		TermAffinity ta = null;
		//documentation
		if(this.getTerm()!=null && this.getTerm().getFuncRelSymbol()!=null){
			//we add the documented term to termAffs with weight 1
			ta = new TermAffinity(this.getKbFileId(), this.getId(), this.getTerm().getFuncRelName(), 1);
			lta.addTermAffinity(ta);							
		} 
		return lta;
	}
}
