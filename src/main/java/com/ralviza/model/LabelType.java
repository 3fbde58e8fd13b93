package com.ralviza.model;

import java.io.Serializable;

/** 
 * Types of documentation labels
 */
public enum LabelType implements Serializable{
	/**
	 * Documentation.Format produces text only for the first three; TYPEINFO gives null there.
	 */
	DOCUMENTATION, COMMENT, TERMFORMAT, TYPEINFO;
}
