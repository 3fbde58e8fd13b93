package com.ralviza.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Class that represents an atomic formula in a Logic Axiom
 */
public class Atomic extends Formula implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/** Attribute of formula that store a variableS */
	private VariableS variableS;
	/** Attribute of formula that store a functional or relational symbol */
	private FuncRelS funcrelS;
	/** A list of arguments */
	private List<Argument> Largs;
	/** A String variable that store the system way to break lines */
	public static String newline = System.getProperty("line.separator");
	
	public Atomic(Boolean isAx, String kbId, String kbfileName,Integer kbfileId) {
		super(isAx, kbId, kbfileName, kbfileId);
	}
	
	public VariableS getVariableS() {
		return variableS;
	}
	
	public void setVariableS(VariableS variableS) {
		this.variableS = variableS;
	}
	
	public FuncRelS getFuncrelS() {
		return funcrelS;
	}
	
	public void setFuncrelS(FuncRelS funcrelS) {
		this.funcrelS = funcrelS;
	}
	
	@Override
	public List<Argument> getLargs() {
		// Created on first access so formatting and the affinity walk can call size() without a
		// null check.
		if(Largs==null)
		{
			Largs = new ArrayList<Argument>();
		}
		return Largs;
	}
	/**
	 * Return the last argument of the formula, return an {@link Argument} object
	 * @return Return an {@link Argument} object
	 */
	public Argument getLastArguments()
	{
		// Expects at least one argument to have been added.
		return Largs.get(Largs.size()-1);
	}
	
	/**
	 * 
	 * Given an Atomic {@link Atomic}, it returns a String representing the Atomic according to the TPTP syntax standard.
	 * @return Return a String representing the Atomic according to the TPTP syntax standard.
	 */
	@Override
	public String Format(){
		String str="(";
		// A functional or relational symbol takes precedence; the variable symbol is used only
		// when none is set, so one of the two must be present.
		if(getFuncrelS()!=null)
		{
			str+=getFuncrelS().getName();
		}
		else
		{
			str+=getVariableS().getName();
		}
		if(getLargs().size()!=0)
		{
			Iterator<Argument> itr= getLargs().iterator();
			Argument t=null;			
			while(itr.hasNext())
			{		
				t= itr.next();	
				if(t.getForm()!=null)
					{
						str+=newline;
						// The child's depth is set before it is formatted so its own nested
						// arguments indent one level further: at depth 0 a child gets 1 tab here
						// plus the tab Argument.Format adds.
						t.getForm().setnumWhitesNL(this.getnumWhitesNL()+1);
						for (int i=1;i<=t.getForm().getnumWhitesNL();i++)
						{
							str+="\t";
						}	
					}
				str+=t.Format();				
			}
		}
		str+=")";
		
		return str;
	}
	
	/**
	 * Given an Atomic {@link Atomic}, it returns a String representing the Atomic according to the TPTP syntax standard as an HTML text.
	 * Each link allow to proceed a search that in fact performs an AJAX call
	 * @return Return a String representing the Atomic according to the TPTP syntax standard as an HTML text. 
	 */
	@Override
	public String FormatWithLinks(String kbid)
	{
		String str="(";
		String seachlink=null;
		if(getFuncrelS()!=null)
		{
			// The symbol name serves both as the search argument and as the link text, escaped as
			// in Term, and kbid keeps the search inside the same knowledge base.
			seachlink=Term.searchLink(getFuncrelS().getName(),kbid);
			str+=seachlink;
		}
		else
		{
			str+=getVariableS().getName();
		}
		if(getLargs().size()!=0)
		{
			Iterator<Argument> itr= getLargs().iterator();
			Argument t=null;			
			while(itr.hasNext())
			{
				t= itr.next();
				if(t.getForm()!=null)
					{
						str+=newline;
						t.getForm().setnumWhitesNL(this.getnumWhitesNL()+1);
						// Starting at 1 with < emits numWhitesNL minus one tabs, one fewer than
						// Format.
						for (int i=1;i<t.getForm().getnumWhitesNL();i++)
						{
							str+="\t";
						}						
					}
				str+=t.FormatWithLinks(kbid);
			}
		}
		str+=")";
		return str;
		
	}
	
	/**
	 * This method, given a list of term candidates that represents the sons of its caller term, and if the caller is a Formula at the same time, adds each term of itself
	 * to the list of term candidates and assigns each of them an affinity equal to the grade given.
	 * @param listAffinity The list of term candidates that represents the sons of its caller term
	 * @param grade The affinity level of the caller
	 * @return Return the list given updated
	 */
	@Override
	public LinkedHashMap<String, Integer> setTermAffinity(LinkedHashMap<String, Integer> listAffinity, Integer grade)
	{
		if (getFuncrelS()!=null)
		{
			String keyf=getFuncrelS().getName();
			// The first grade recorded for a name is kept, so a name's affinity is the grade where
			// a depth-first, left-to-right walk first meets it, not necessarily its lowest.
			// Variable symbols are never added at this level.
			if(!listAffinity.containsKey(keyf))
			{
				listAffinity.put(keyf, grade);
			}
		}
		if(getLargs().size()!=0)
		{
			Iterator<Argument> itr= getLargs().iterator();
			Argument at=null;
			while (itr.hasNext())
			{
				at= itr.next();
				listAffinity=at.setTermAffinity(listAffinity, grade);
			}
			return listAffinity;
		}
		return listAffinity;
		
	}

}
