package com.ralviza.model;

/**
 * this entity maps a WordNet part of speech code to its upper case name
 */
public class WNTypes {
	public WNTypes(){
	}

	/**
	 * Example: "r" gives ADVERB; any other code comes back upper-cased as given, and null throws.
	 */
	public String WNType(String code) {
		switch (code) {
		case "n": code = "noun"     ;break;
		case "v": code = "verb"     ;break;
		case "a": code = "adjective";break;
		case "r": code = "adverb"   ;break;
		}
		return code.toUpperCase();
	}
	
}
