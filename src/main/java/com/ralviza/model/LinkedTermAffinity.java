/*
 * Indexes vocables to the axioms that use them: each TermAffinity entry holds a vocable, an axiom
 * id, its knowledge-base file id and a grade. Axioms add their own entries through their
 * setTermAffinity methods, which addNewAxAffinityTerms dispatches by class. Updates delete an
 * axiom's entries by its two ids before re-adding them. AxiomTermSearch loads each matching axiom
 * through Serialize.deserializeAx and orders the results by kind and grade, and
 * PossibleTermMatches suggests related vocables.
 */
package com.ralviza.model;

import com.ralviza.dao.Serialize;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class LinkedTermAffinity implements Serializable {
	private static final long serialVersionUID = 1L;
	private LinkedList<TermAffinity> termAff;
	
	public LinkedTermAffinity(){
		termAff = new LinkedList<TermAffinity>();
	}
	
	public void setNull(){
		termAff = null;
	}
			
	public LinkedList<TermAffinity> getTermAffinity(){
		return this.termAff;
	}
	
	public Iterator<TermAffinity> getIterador(){
		return this.termAff.iterator();
	}
	
	public Integer tamanyo(){
		return this.termAff.size();
	}
	
	public void setLisTermAffinity(LinkedList<TermAffinity> newTermAff){
		this.termAff = newTermAff;
	}
	
	public void addTermAffinity(TermAffinity newTermAff){
		this.termAff.add(newTermAff);
	}

	
	/**
	 * @param term the vocable to search for
	 * @return the axioms containing the term, with their grade
	 * @throws Exception 
	 */
	public LinkedHashMap<Axiom, Integer> AxiomTermSearch(String term) throws Exception{
		// Matching is exact and case-sensitive. Each hit is loaded from storage by file id and
		// axiom id. A later hit whose axiom equals an earlier key replaces that key's grade in the
		// map.
		Map<Axiom, Integer> unsortList = new  HashMap<Axiom, Integer>();
		
		for(TermAffinity ta: termAff){
			if(ta.getVocable().equals(term)){
				Integer idAx =  ta.getIdAx();
				Integer idfile = ta.getKbidfile();				
				Axiom ax = Serialize.deserializeAx(idfile, idAx);
				Integer grade = ta.getGrade();				
				unsortList.put(ax, grade);
			}
		}
		// Sorting by grade ascending first and regrouping afterwards keeps grade order within each
		// group. Example: a formula with grade 1, a TypeInfo with grade 2 and documentations with
		// grades 3 and 1 come out as documentation 1, documentation 3, TypeInfo 2, formula 1.
		// Axioms of any other class are left out.
		Map<Axiom, Integer> sortList = sortByComparator(unsortList);

		LinkedHashMap<Axiom, Integer> listAx = new LinkedHashMap<Axiom, Integer>();		
		
		//First documentation
		for (Map.Entry<Axiom, Integer> entry : sortList.entrySet()) {
			Axiom ax = entry.getKey();
			Integer in = entry.getValue();
			if(ax instanceof Documentation){
				listAx.put(ax, in);
			}	
		}
		//Second typeinfos
		for (Map.Entry<Axiom, Integer> entry : sortList.entrySet()) {
			Axiom ax = entry.getKey();
			Integer in = entry.getValue();
			if(ax instanceof TypeInfo){
				listAx.put(ax, in);
			}	
		}
		
		//Third schemas and formulas
		for (Map.Entry<Axiom, Integer> entry : sortList.entrySet()) {
			Axiom ax = entry.getKey();
			Integer in = entry.getValue();
			if(ax instanceof Schema || ax instanceof AxiomFormula ){
				listAx.put(ax, in);
			}	
		}
			
		return listAx;
	}
	
	
    /**
     * The sort is stable and ascending by value, so equal grades keep the HashMap's iteration
     * order. The LinkedHashMap preserves the sorted order for callers.
     */
    private  Map<Axiom, Integer> sortByComparator(final Map<Axiom, Integer> unsortList) {
 
        // Convert Map to List
        LinkedList<Map.Entry<Axiom, Integer>> list = 
                new LinkedList<Map.Entry<Axiom, Integer>>(unsortList.entrySet());
 
        // Sort list with comparator, to compare the Map values
        Collections.sort(list, new Comparator<Map.Entry<Axiom, Integer>>() {
            public int compare(Map.Entry<Axiom, Integer> o1,
                               Map.Entry<Axiom, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });
        // Convert sorted map back to a Map
        Map<Axiom, Integer> sortedMap = new LinkedHashMap<Axiom, Integer>();
        for (Iterator<Map.Entry<Axiom, Integer>> it = list.iterator(); it.hasNext();) {
            Map.Entry<Axiom, Integer> entry = it.next();
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }
	
	/**
	 * @param term the term to match
	 * @return the distinct vocables that contain the term or equal it ignoring case, but differ from it
	 */
	public LinkedList<String> PossibleTermMatches(String term){
		// A vocable qualifies by case-sensitive containment or by case-insensitive equality, but
		// an exact match is excluded and each vocable is listed once. Example: for dog, Dog and
		// hotdog qualify while dog does not.
		LinkedList<String> list = new LinkedList<String>();		
		for(TermAffinity ta: termAff){
			if((ta.getVocable().equalsIgnoreCase(term) || ta.getVocable().contains(term)) 
					&& !ta.getVocable().equals(term) ){
				if(!list.contains(ta.getVocable())) list.add(ta.getVocable());
			}
		}
		return list;
	}
	
	/**
	 * Works on this list in place; Documentation's method, for one, adds to the list it is passed
	 * and returns it. Axioms of other classes add nothing.
	 */
	public void addNewAxAffinityTerms(Axiom aux){
		LinkedTermAffinity lta = this;
		if(aux instanceof Documentation){
			Documentation doc = (Documentation)aux;
			lta = doc.setTermAffinity(lta);
		} else if(aux instanceof TypeInfo){
			TypeInfo info = (TypeInfo)aux;
			lta = info.setTermAffinity(lta);				
		} else if(aux instanceof Schema){
			Schema sch = (Schema)aux;
			lta = sch.setTermAffinity(lta);
		} else if(aux instanceof AxiomFormula){
			AxiomFormula auxform = (AxiomFormula)aux;				
			lta = auxform.setTermAffinity(lta);
		}		
	}
	
	
	
	/**
	 * Deleting first stops the axiom's old entries from staying beside the new ones.
	 */
	public void updateAxAffinityTerms(Axiom aux){
		deleteAxAffinityTerms(aux);
		addNewAxAffinityTerms(aux);
	}
	
	private void deleteAxAffinityTerms(Axiom aux){
		Iterator<TermAffinity> iter = termAff.iterator();
        while (iter.hasNext()){
        	TermAffinity ta = iter.next();
        	if(ta.getIdAx().equals(aux.getId()) && ta.getKbidfile().equals(aux.getKbFileId())){
        		iter.remove();
        	}
        }
	}	
	
	
	/**
	 * Same matching as deleteAxAffinityTerms, but taking the raw ids.
	 */
	public void deleteAffinityTermsById(Integer idAx, Integer idKbFile){
		Iterator<TermAffinity> iter = termAff.iterator();
        while (iter.hasNext()){
        	TermAffinity ta = iter.next();
        	if(ta.getIdAx().equals(idAx) && ta.getKbidfile().equals(idKbFile)){
        		iter.remove();
        	}
        }	
	}
}
