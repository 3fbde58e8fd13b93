/*
 * Holds TreeTerm nodes, each printable with its children, in a list reached through a lazily
 * created shared instance. Lookups go through the list's indexOf, so they depend on TreeTerm
 * equality rather than identity.
 */
package com.ralviza.model;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ListTreeTerm {
	private LinkedList<TreeTerm> terms;
	private static ListTreeTerm mListTreeTerm = null;
	
	public static ListTreeTerm getListTreeTerm(){
		if(mListTreeTerm == null){
			mListTreeTerm = new ListTreeTerm();			
		}
		return mListTreeTerm;
	}
	
	public ListTreeTerm()
	{
		terms = new LinkedList<TreeTerm>();
	}
	
	
	/**
	 * Clears only the shared reference, not this instance's list. The next getListTreeTerm call
	 * builds a fresh empty instance.
	 */
	public void setNull(){
		mListTreeTerm = null;
	}
		
	public Iterator<TreeTerm> getIterador(){
		return terms.iterator();
	}
	
	public int getTamanyo(){
		return terms.size();
	}
	
	public List<TreeTerm> getTerms() {
		return terms;
	}

	public void setTerms(LinkedList<TreeTerm> terms) {
		this.terms = terms;
	}
	
	public void deleteTerm(TreeTerm term){
		terms.remove(term);
	}
	/**
	 * Given a term name search for its TreeTerm in the Structure
	 * 
	 * @param termName
	 * @return the TreeTerm found, or null
	 */
	public TreeTerm seekTerm (String termName){		
		// A throwaway TreeTerm with the given name serves as the search key, so the list element
		// that equals it is returned.
		TreeTerm aux = new TreeTerm(termName);
		int indice = terms.indexOf(aux);
		if (indice==-1) return null;
		return terms.get(indice);	
	}	
	
	/**
	 * Returns the first term whose topclass is 2. If none has it, the last term examined comes
	 * back, and an empty list gives null.
	 */
	public TreeTerm getTopTerm(){
		Iterator<TreeTerm> it = this.getIterador();
		TreeTerm aux = null;
		Boolean found = false;
		while(it.hasNext() && !found){
			aux = it.next();
			if(aux.getTopclass() == 2) found = true;						
		}
		return aux;
	}
	
	public TreeTerm addTerm(String termName){
		TreeTerm aux = new TreeTerm(termName);
		terms.add(aux);
		return aux;	
	}
     
	public void addTermFirst(TreeTerm top){
		terms.add(0, top);
	}
	
	/**
	 * Prints all the TreeTerms with their children
	 */
	public void ListTermChildren(){
		Iterator<TreeTerm> it = this.getIterador();
		TreeTerm aux = null;
		while(it.hasNext()){
			aux = it.next();
			aux.printWithChildren();
		}		
	}
}
