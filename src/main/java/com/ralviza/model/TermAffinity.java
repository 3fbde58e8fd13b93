/*
 * Holds one record that ties a vocable to an axiom id, a knowledge-base file id and a grade;
 * Schema and TypeInfo create these and pass them to LinkedTermAffinity.addTermAffinity.
 */
package com.ralviza.model;

import java.io.Serializable;

public class TermAffinity implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer idAx;
	private String vocable;
	private Integer grade;
	private Integer kbidfile;
	
	/**
	 * Arguments come in the order file id, axiom id, vocable, grade, which differs from the field
	 * order.
	 */
	public TermAffinity(Integer kbidf, Integer idax, String vocable, Integer grade) {

		this.setIdAx(idax);
		this.setGrade(grade);
		this.setVocable(vocable);
		this.setKbidfile(kbidf);
	}

	
	public String getVocable() {
		return vocable;
	}
	public void setVocable(String vocable) {
		this.vocable = vocable;
	}
	public Integer getGrade() {
		return grade;
	}
	public void setGrade(Integer grade) {
		this.grade = grade;
	}
	public Integer getIdAx() {
		return idAx;
	}
	public void setIdAx(Integer idAx) {
		this.idAx = idAx;
	}
	public Integer getKbidfile() {
		return kbidfile;
	}
	public void setKbidfile(Integer kbidfile) {
		this.kbidfile = kbidfile;
	}
}
