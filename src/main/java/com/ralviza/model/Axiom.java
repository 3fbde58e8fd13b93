package com.ralviza.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 
 * Class to represent an axiomcomponent in a logic knowledge base.
 * This class is abstract and their main field is the knowledge base id ({@link Kbname}(kbId)).
 * 
 */
public abstract class Axiom implements Serializable{

	
	private static final long serialVersionUID = 1L;	
	/**Variable that stores the knowledge base id*/
	private String kbId;
	/**String text name of the file*/
	private String kbFileName;
	/**Numerical identifier of the file*/
	private Integer kbFileId;
	/**Attribute with the numerical identifier of the axiom*/
	private Integer Id;
	
	/**
	 * Id is not set by the constructor and stays null until setId is called;
	 * AxiomFormula.setTermAffinity reads it.
	 */
	public Axiom(String kbId, String kbFileName, Integer kbFileId){		
		setKbFile(kbFileName);
		setKbId(kbId);
		setKbFileId(kbFileId);
	}
			
	
	public String getKbFile() {
		return kbFileName;
	}

	public void setKbFile(String kbFile) {
		this.kbFileName = kbFile;
	}

	public String getKbId() {
		return kbId;
	}

	public void setKbId(String kbId) {
		this.kbId = kbId;
	}
	
	/**
	 * Return the string representing the axiom according to the TPTP syntax standard
	 * @return Return the string representing the axiom according to the TPTP syntax standard
	 */
	public String FormatAxiomText()
	{
			// Plain TPTP text; FormatAxiom below gives the HTML version with search links.
			return this.Format();
	}
	
	/**
	 * Return the string representing the axiom according to the TPTP syntax standard and as a HTML text.
	 * @return Return the string representing the axiom according to the TPTP syntax standard and as a HTML text.
	 */
	public String FormatAxiom()
	{
			return this.FormatWithLinks();
	}
	
	/**
	 * Return the string representing the axiom according to the TPTP syntax standard.
	 * @return Return the string representing the axiom according to the TPTP syntax standard.
	 */
	public abstract String Format();
	
	/**
	 * 
	 * @return Return a string representing the axiom according to the TPTP syntax and as HTML text.
	 */
	public abstract String FormatWithLinks();


	public Integer getId() {
		return Id;
	}


	public void setId(Integer id) {
		this.Id = id;
	}


	public Integer getKbFileId() {
		return kbFileId;
	}


	public void setKbFileId(Integer kbFileId) {
		this.kbFileId = kbFileId;
	}

	/**
	 * Two axioms are equal when they have the same id in the same kb file, so that an axiom read
	 * back twice from the database is one key of AxiomTermSearch.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof Axiom && Objects.equals(Id, ((Axiom) o).getId()) && Objects.equals(kbFileId, ((Axiom) o).getKbFileId());
	}

	@Override
	public int hashCode() {
		return Objects.hash(Id, kbFileId);
	}

	/**
	 * Return the TPTP label type of the axiom. An axiom can be a Documentation ({@link Documentation}), TypeInfo ({@link TypeInfo}), Schema ({@link Schema}), 
	 * or an AxiomFormula ({@link AxiomFormula}) that is composed by a Formula ({@link Formula}) which can be an Atomic ({@link Atomic}) or NonAtomic ({@link NonAtomic}) formula
	 * @return Return the TPTP label type of the axiom
	 */
	public String getTypeAxiom() {
		// Stays empty for other subclasses, for an AxiomFormula without a formula, and for a
		// formula whose axiom flag is false.
		String type="";
		if(this instanceof Documentation)
		{
			Documentation doc= (Documentation)this;
			type=doc.getLabel().getType().toString();			
		}
		else if(this instanceof TypeInfo)
		{
			TypeInfo info= (TypeInfo)this;
			type=info.getLabel().getType().toString();
		}
		else if(this instanceof Schema)
		{
			Schema sch= (Schema)this;
			type=sch.getSpecialSymbolName();
		}
		else if(this instanceof AxiomFormula)
		{
			AxiomFormula auxform= (AxiomFormula)this;
			if (auxform.getFormula()!=null)
			{
				Formula form=auxform.getFormula();
				if(form.getIsAxiom())
				{									
					if(form instanceof Atomic)
					{
						type="Atomic Formula";
						Atomic at=(Atomic)form;
						// The result reads "Atomic Formula with X symbol", X being the subtype of
						// the functional or relational symbol, or of the variable that heads it.
						type+=" with "+(at.getFuncrelS()!=null ? at.getFuncrelS().getType() : at.getVariableS().getType()).toString()+" symbol";
					}
					else if (form instanceof NonAtomic)
					{
						type="Non Atomic Formula";
						NonAtomic nat=(NonAtomic)form;											
						// A connective takes precedence; otherwise the formula is expected to
						// carry a quantifier.
						if(nat.getConectiveS()!=null)
						{
							type+=" with "+nat.getConectiveS().getType().toString()+" symbol";
						}
						else
						{
							type+=" with "+nat.getCuantifierS().getType().toString()+" symbol";
						}
					}
				}				
			}
		}
		
		return type;
	}

}
