/*
 * Represents a compound formula made of a connective, or of a quantifier with bound variables,
 * applied to a list of arguments. It renders the formula as indented parenthesised text or as HTML
 * with search links. Format and FormatWithLinks build the head from the connective when one is
 * set, and otherwise from the quantifier and its variables. They then append each argument,
 * putting nested formulas on new lines indented from this formula's own numWhitesNL. Rendering
 * writes that depth into each child formula before formatting it, so depth flows down the tree.
 * setTermAffinity passes one name-to-grade map through every argument.
 */
package com.ralviza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class NonAtomic extends Formula implements Serializable{



	private static final long serialVersionUID = 1L;
/**
 * Both formatters check this first; when it is null, they use the quantifier and the variable list
 * instead.
 */
private ConectiveS conectiveS;
private CuantifierS cuantifierS;
/**
 * Variables bound by the quantifier; the list is created empty on first read so callers can add to
 * it directly.
 */
private List<VariableS> LvariableS;
private List<Argument> Largs;



/**
 * Line separator of the running platform, written before each argument that holds a formula.
 */
public static String newline = System.getProperty("line.separator");

	public NonAtomic(Boolean isAx, String kbId, String kbfileName, Integer kbfileId)
	{
		super(isAx, kbId, kbfileName, kbfileId);
	}
	public ConectiveS getConectiveS() {
		return conectiveS;
	}
	public void setConectiveS(ConectiveS conectiveS) {
		this.conectiveS = conectiveS;
	}
	public CuantifierS getCuantifierS() {
		return cuantifierS;
	}
	public void setCuantifierS(CuantifierS cuantifierS) {
		this.cuantifierS = cuantifierS;
	}
	public List<VariableS> getLvariableS() {
		if(LvariableS == null){LvariableS = new ArrayList<VariableS>();}
		return LvariableS;
	}
	public void setLvariableS(List<VariableS> lvariableS) {
		LvariableS = lvariableS;
	}
	@Override
	public List<Argument> getLargs() {
		// Created empty on first read, so the formatters and setTermAffinity see zero arguments
		// and skip their loops.
		if(Largs == null) {Largs = new ArrayList<Argument>();}
		return Largs;
	}
	@Override
	public String Format() {
		Boolean isRow = false;
		String str = "(";
		if(this.getConectiveS() != null)
		{
			str += this.getConectiveS().getName();	
		}else {
			str += this.getCuantifierS().getName();
			// row quantifiers separate their variables with commas
			if(this.getCuantifierS().getType().equals(SymbolSubType.ROWCONJUNCTION) || this.getCuantifierS().getType().equals(SymbolSubType.ROWDISJUNCTION))
			{
				isRow = true;
			}
			// An empty variable list prints nothing, not an empty "()".
			if(this.getLvariableS().size() != 0)
			{
				Iterator<VariableS> itr = getLvariableS().iterator();
				VariableS v = null;
				str += " (";
				int cnt = 0;
				while (itr.hasNext()) {
					v = itr.next();
			                            // The first name gets no separator; later ones get a comma
			                            // for row quantifiers and a space otherwise, so x and y
			                            // render as " (x,y)" or " (x y)".
			                            if (cnt == 0) {
			                                  str += v.getName();cnt++;
			                            } else {
			                                  if(isRow)
			                                  {
			                                	  str += "," + v.getName();
			                                  }else
			                                  {
			                                	  str += " " + v.getName();
			                                  }
			                            }
			              }
				str += ")";
			}
		}		
		if(this.getLargs().size() != 0)
		{
			Iterator<Argument> itr = getLargs().iterator();
			Argument t = null;
                       while (itr.hasNext()) {
                            t = itr.next();
                            // Only arguments that hold a formula start a new line; other arguments
                            // are appended on the current line exactly as Argument.Format returns
                            // them.
                            if(t.getForm() != null)
                            {
                            	str += newline;
                            	// The child's depth is set from this formula's depth before the
                            	// child is formatted, so a child of a depth-0 formula gets depth 1
                            	// and one leading tab, and its own children get two.
                            	t.getForm().setnumWhitesNL(this.getnumWhitesNL()+1);
                            	for (int i = 1; i<= t.getForm().getnumWhitesNL(); i++ )
                            	{
                            		str+="\t";
                            	}                            	
                            }
                            str +=  t.Format();
                       }
		}
		
		str += ")";
		return str;
	}
	@Override
	public LinkedHashMap<String, Integer> setTermAffinity(LinkedHashMap<String, Integer> listAffinity, Integer grade) {
		// Each argument may return the same map or another one; the returned map goes to the next
		// argument and finally back to the caller, with grade unchanged. With no arguments the
		// given map comes back as is.
		if(this.getLargs().size() != 0)
		{
			Iterator<Argument> itr = getLargs().iterator();
			Argument at = null;
                       while (itr.hasNext()) {
                            at = itr.next();
                            listAffinity = at.setTermAffinity(listAffinity, grade);
                       }
                       return listAffinity;
		}else
		{
			return listAffinity;
		}
		
	}
	/**
	 * Same layout as Format, but each argument renders through FormatWithLinks with the
	 * knowledge-base id; the connective, quantifier and variable names stay plain text.
	 */
	@Override
	public String FormatWithLinks(String kbid) {
		Boolean isRow = false;
		String str = "(";
		if(this.getConectiveS() != null)
		{
			str += this.getConectiveS().getName();	
		}else {
			str += this.getCuantifierS().getName();
			if(this.getCuantifierS().getType().equals(SymbolSubType.ROWCONJUNCTION) || this.getCuantifierS().getType().equals(SymbolSubType.ROWDISJUNCTION))
			{
				isRow = true;
			}
			if(this.getLvariableS().size() != 0)
			{
				Iterator<VariableS> itr = getLvariableS().iterator();
				VariableS v = null;
				str += " (";
				int cnt = 0;
				while (itr.hasNext()) {
					v = itr.next();
			                            if (cnt == 0) {
			                                  str += v.getName();cnt++;
			                            } else {
			                                  if(isRow)
			                                  {
			                                	  str += "," + v.getName();
			                                  }else
			                                  {
			                                	  str += " " + v.getName();
			                                  }
			                            }
			              }
				str += ")";
			}
		}		
		if(this.getLargs().size() != 0)
		{
			Iterator<Argument> itr = getLargs().iterator();
			Argument t = null;
                       while (itr.hasNext()) {
                            t = itr.next();
                            if(t.getForm() != null)
                            {
                            	str += newline;
                            	t.getForm().setnumWhitesNL(this.getnumWhitesNL()+1);
                            	// This loop stops before numWhitesNL, so a child set to depth 1
                            	// gets no tab and each level is indented one tab less than in
                            	// Format.
                            	for (int i = 1; i< t.getForm().getnumWhitesNL(); i++ )
                            	{
                            		str+="\t";
                            	}
                            	
                            }
                            str +=  t.FormatWithLinks(kbid);
                       }
		}
		
		str += ")";
		return str;
	}

}
