/*
 * Mutable holder pairing a modifier string with a Sumo string, both null until set.
 */
package com.ralviza.model;

public class WNSumo {

	private String modif;
	private String Sumo;
	
	public WNSumo(){
	}
			
	public String getModif() {
		return modif;
	}

	public void setModif(String modif) {
		this.modif = modif;
	}

	public String getSumo() {
		return Sumo;
	}



	public void setSumo(String sumo) {
		Sumo = sumo;
	}

}
