package com.ralviza.model;

import java.io.Serializable;

/**
 * Class to relate an axiom with a file of the knowledge base
 */
public class AxOrder implements Serializable{

	
	private static final long serialVersionUID = 1L;
	/**Numerical identifier of the axiom*/
	private Integer idAx;
	/**Numerical identifier of a file of the knowledge base*/
	private Integer kbidfile;
	
	/**
	 * Pairs an axiom id with a file id; both are nullable Integers taken without checks.
	 */
	public AxOrder(Integer idax, Integer kbidf){
		setIdAx(idax);
		setKbidfile(kbidf);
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
