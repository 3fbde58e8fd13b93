/*
 * Represents a term that is either a variable or a function-or-relation symbol with nested
 * subterms. It renders the term as parenthesised text or as HTML in which symbol names are search
 * links. Format and FormatWithLinks start recursive helpers with an empty accumulator; each call
 * appends its own text, led by a space, and returns the grown string. setAffinity collects the
 * symbol names of a term and its direct subterms into a name-to-grade map. searchLink is the
 * shared builder of the link markup.
 */
package com.ralviza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class Term implements Serializable{
	private static final long serialVersionUID = 1L;
/**
 * When set, the formatters treat the term as a variable and ignore the function symbol and
 * subterms.
 */
private VariableS variableS;
private FuncRelS funcSymbol;
private List<Term> terms;

public Term()
{
	
}
public Term(VariableS variableS)
{
	this.setVariableS(variableS);
}


public VariableS getVariableS() {
	return variableS;
}
public void setVariableS(VariableS variableS) {
	this.variableS = variableS;
}

public List<Term> getTerms() {
	// Created empty on first read, so a term with no subterms formats as a bare name.
	if(terms == null) {terms = new ArrayList<Term>();}
	return terms;
}
public void setTerms(List<Term> terms) {
	this.terms = terms;
}
public FuncRelS getFuncRelSymbol() {
	return funcSymbol;
}
public void setFuncRelSymbol(FuncRelS funcSymbol) {
	this.funcSymbol = funcSymbol;
}
public String Format() {
	return FormatTerm("");
}
public String FormatWithLinks(String kbid) {
	return FormatTermLinks("",kbid);
}

/**
 * Returns true when either symbol matches; the matching rule belongs to findSymbol.
 */
public Boolean findTerm(String term) {
		
		if(this.getFuncRelSymbol() != null)
		{
			if(this.getFuncRelSymbol().findSymbol(term)) {
				return true;
			}
		}
		if(this.getVariableS() != null)
		{
			if(this.getVariableS().findSymbol(term)) {
				return true;
			}
		}
		return false;
}

private String FormatTerm(String str) {
		
		if(this.getVariableS() != null)
		{
			str += " " + this.getVariableS().getName();
		}else
		{
			String termName = this.getFuncRelSymbol().getName();
			// "@" terms list their arguments comma-separated inside parentheses
			if(termName.equalsIgnoreCase("@"))
			{
				str += " " + termName;
				if(this.getTerms().size() != 0)
				{
					Iterator<Term> itr = getTerms().iterator();
					Term t = null;
					// Subterms print by function-symbol name only, comma-separated with no spaces,
					// so @ over a and b gives " @(a,b)"; structure below those subterms is not
					// printed.
					str += "(";
                           while (itr.hasNext()) {
                                t = itr.next();
                                str += t.getFuncRelSymbol().getName();
                                if(itr.hasNext()) {str += ",";}
                           }
                           str += ")";
                           return str;
				}
			}else
			{
				if(this.getTerms().size() != 0)
				{
					// Each subterm appends to the same string, and the closing parenthesis follows
					// the last one, so f over variable x and constant c gives " (f x c)".
					str += " (" + termName;
					Iterator<Term> itr = getTerms().iterator();
					Term t = null;
                           while (itr.hasNext()) {
                                t = itr.next();
                                str = t.FormatTerm(str);
                                if(!itr.hasNext()) { str +=  ")"; }
                           }
                           return str;
				}else
				{
					str += " " + termName;
				}
			}
			
		
		}
		
		return str;
}
public String getTermName() {
	String termName = null;
	// A term with a function symbol is named by that symbol even if a variable is also set,
	// whereas the formatters prefer the variable.
	if(this.getFuncRelSymbol() != null)
	{
		termName = this.getFuncRelSymbol().getName();
	}else
	{
		termName = this.getVariableS().getName();
	}
	return termName;
}
public String getFuncRelName() {
	return this.getFuncRelSymbol().getName();
}
public LinkedHashMap<String, Integer> setAffinity(LinkedHashMap<String, Integer> list, Integer grade) {
	// Variable terms add nothing. For any other term, its own name and the name of each direct
	// non-variable subterm are added at the given grade. Names already present keep their earlier
	// grade, and deeper subterms are not visited.
	if(this.getVariableS() == null)
	{
		String key = this.getTermName();
		if(!list.containsKey(key)) { list.put(key, grade);}
		if(this.getTerms().size() != 0)
		{
			Iterator<Term> itr = getTerms().iterator();
			Term t = null;
                       while (itr.hasNext()) {
                            t = itr.next();
                            if(t.getVariableS() == null)
                            {
                            	key = t.getTermName();
                            	if(!list.containsKey(key)) { list.put(key, grade);}
                            }
                       }
                       return list;
		}else
		{
			return list;
		}
	}else
	{
		return list;
	}	
}

/**
 * Search link of a name, used by Atomic, Schema and TypeInfo too.
 */
static String searchLink(String name, String kbid) {
	// The name and id are escaped for a JavaScript string inside a double-quoted attribute, and
	// the visible text is escaped for HTML. The empty href is not followed because the handler
	// returns false.
	return "<a href=\"\" onclick=\"ajaxSearch('" + jsLiteral(name) + "','" + jsLiteral(kbid) + "');return false;\">" + htmlText(name) + "</a>";
}
private static String jsLiteral(String s) {
	String v = String.valueOf(s);
	StringBuilder sb = new StringBuilder(v.length());
	for (int i = 0; i < v.length(); i++) {
		char c = v.charAt(i);
		// Any character other than an ASCII letter or digit becomes a backslash-u escape of its
		// UTF-16 unit in four hex digits, so the result holds no quote that could close the string
		// or the attribute. A null input is written as the text null.
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
			sb.append(c);
		} else {
			sb.append(String.format("\\u%04x", (int) c));
		}
	}
	return sb.toString();
}
private static String htmlText(String s) {
	// "&" must be replaced first, or the "&" of the later entities would be escaped again and
	// "<" would end up as "&amp;lt;".
	return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
}

public String FormatTermLinks(String str, String kbid) {
	// Mirrors FormatTerm, but each symbol name is wrapped by searchLink while variable names stay
	// plain text; the accumulator is passed down so nested terms append in place.
	if(this.getVariableS() != null)
	{
		str += " " + this.getVariableS().getName();
	}else
	{
		String termName = this.getFuncRelSymbol().getName();
		String seachlink1 = searchLink(termName, kbid);
		if(termName.equalsIgnoreCase("@"))
		{
			str += " " + seachlink1;
			if(this.getTerms().size() != 0)
			{
				Iterator<Term> itr = getTerms().iterator();
				Term t = null;
				str += "(";
                       while (itr.hasNext()) {
                            t = itr.next();
                            String func = t.getFuncRelSymbol().getName();
                            String seachlink =  searchLink(func, kbid);
                            str += seachlink;
                            if(itr.hasNext()) {str += ",";}
                       }
                       str += ")";
                       return str;
			}
		}else
		{
			if(this.getTerms().size() != 0)
			{
				str += " (" + seachlink1;
				Iterator<Term> itr = getTerms().iterator();
				Term t = null;
                           while (itr.hasNext()) {
                                t = itr.next();
                                str = t.FormatTermLinks(str,kbid);
                                if(!itr.hasNext()) { str +=  ")"; }
                           }
                           return str;
			}else
			{
				str += " " + seachlink1;
			}
		}
		

	}
	
	return str;
}

}
