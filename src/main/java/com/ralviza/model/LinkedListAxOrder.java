/*
 * Holds an ordered list of AxOrder entries, each naming an axiom by its id together with its
 * knowledge-base file id. Lookups and deletions match on both ids together. setNull leaves the
 * list null until setListAxOrder supplies a new one.
 */
package com.ralviza.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public class LinkedListAxOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	private LinkedList<AxOrder> axOrder;
	
	public LinkedListAxOrder(){
		axOrder = new LinkedList<AxOrder>();
	}
	
	public void setNull(){
		axOrder = null;
	}
	
	public LinkedList<AxOrder> getListAxOrder(){
		return this.axOrder;
	}
	
	public Iterator<AxOrder> getIterador(){
		return this.axOrder.iterator();
	}
	
	public Integer tamanyo(){
		return this.axOrder.size();
	}
	
	public void setListAxOrder(LinkedList<AxOrder> List){
		this.axOrder = List;
	}
	
	public void addAxOrder(AxOrder newaxorder){
		this.axOrder.add(newaxorder);
	}
	
	/**
	 * Returns the position of the first entry whose axiom id and file id both equal the
	 * argument's, or null rather than -1 when none does.
	 */
	public Integer indexOfObject(AxOrder axorder){
		AxOrder ao = null;
		for(int i=0; i < axOrder.size(); i++){
			ao = this.axOrder.get(i);
			Integer idfileAx = ao.getKbidfile();
			Integer idAx = ao.getIdAx();	
			if(axorder.getIdAx().equals(idAx) && axorder.getKbidfile().equals(idfileAx)){
				return i;
			}
		}
		return null;
	}
	
	/**
	 * Removes every matching entry, not just the first. The iterator's remove is what allows
	 * removal during the walk.
	 */
	public void deleteAxById(Integer idAx, Integer idKbFile){
		Iterator<AxOrder> iter = axOrder.iterator();
        while (iter.hasNext()){
        	AxOrder ao = iter.next();
        	if(ao.getIdAx().equals(idAx) && ao.getKbidfile().equals(idKbFile)){
        		iter.remove();
        	}
        }		
	}

}
