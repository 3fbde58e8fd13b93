/*
 * Keeps a knowledge base's axioms in insertion order and derives other structures from them.
 * FormatFile writes them out as text, SetTermsAffinity builds the term index by asking each axiom
 * type for its entries, and SetListAxOrder records the axiom id and file id order. addAxiom
 * numbers axioms sequentially, while add appends an axiom with whatever id it already has.
 */
package com.ralviza.model;

import com.ralviza.parser.Utils;

import java.io.BufferedWriter;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public class LinkedSetAxioms implements Serializable {
	private static final long serialVersionUID = 1L;
	private LinkedList<Axiom> axioms;
	public static String newline = System.getProperty("line.separator");
	
	public LinkedSetAxioms(){
		axioms = new LinkedList<Axiom>();
	}
	
	public LinkedList<Axiom> getAxioms(){
		return this.axioms;
	}
	public Iterator<Axiom> getIterador(){
		return this.axioms.iterator();
	}
	public Integer tamanyo(){
		return this.axioms.size();
	}
	
	public Axiom getAxiomByPos(Integer pos){
		return this.axioms.get(pos);
	}
		
	public void setListAxioms(LinkedList<Axiom> List){
		this.axioms = List;
	}
	
	/**
	 * The new id is the last element's id plus one, or 1 for an empty list; e.g. after ids 1, 2, 7
	 * the next is 8.
	 */
	public void addAxiom(Axiom newAx){
		Integer id = 1;
		if(this.axioms.size() != 0){
			id = axioms.get(axioms.size() - 1).getId();
			id++;
		}
		newAx.setId(id);
		this.axioms.add(newAx);
	}
	
	public void add(Axiom newAx){
		this.axioms.add(newAx);
	}
	
	
	
	
	/**
	 * Writes every axiom of the set, formatted, to the file at the given path.
	 */
	public void FormatFile(String path){
		Utils u = new Utils();
		BufferedWriter bw = u.OpenFile(path);
		
		// Each axiom is cast to its class so that class's own Format is called. Formulas are
		// written only when the wrapper holds a formula flagged as an axiom, and axioms of any
		// other class are skipped.
		for(Axiom aux: axioms){
			if(aux instanceof Documentation){
				Documentation doc = (Documentation)aux;
				u.CreateFile(bw, doc.Format());
			} else if(aux instanceof TypeInfo){
				TypeInfo info = (TypeInfo)aux;
				u.CreateFile(bw, info.Format());
			} else if(aux instanceof Schema){
				Schema sch = (Schema)aux;
				u.CreateFile(bw, sch.Format());
			} else if(aux instanceof AxiomFormula){
				AxiomFormula auxform = (AxiomFormula)aux;
				if(auxform.getFormula()!=null){
					Formula form = auxform.getFormula();
					if(form.getIsAxiom()) u.CreateFile(bw, form.Format());
				}
			}
		}
		u.CloseFile(bw);
	}

	public void setNull(){
		axioms = null;
	}
	
	
	/**
	 * Starts from an empty index and lets each axiom append its entries, reassigning lta to
	 * whatever the axiom returns.
	 */
	public LinkedTermAffinity SetTermsAffinity(){
		LinkedTermAffinity lta = new LinkedTermAffinity();
		for(Axiom aux: axioms){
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
		return lta;
	} 
	
	/**
	 * Entries follow the set's current order, one per axiom.
	 */
	public LinkedListAxOrder SetListAxOrder(){
		LinkedListAxOrder lao = new LinkedListAxOrder();
		for(Axiom ax: this.axioms){
			Integer axid = ax.getId();
			Integer fileid = ax.getKbFileId();
			AxOrder ao = new AxOrder(axid, fileid);
			lao.addAxOrder(ao);
		}
		return lao;
	}
	

}
