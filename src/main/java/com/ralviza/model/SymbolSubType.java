/*
 * Categories of logic symbols; NonAtomic checks ROWCONJUNCTION and ROWDISJUNCTION to separate
 * quantified variables with commas instead of spaces.
 */
package com.ralviza.model;

import java.io.Serializable;

public enum SymbolSubType implements Serializable{
		CONSTANT,
		CONSTANTSTANDAR,
		CONSTANTDISTINGUISED,
		NONCONSTANT,
		INDIVIDUAL,
		RELATION,
		ROW,
		LOGIC,
		EQUALITY,
		DISTINGUISED,
		SPECIAL,
		STANDARD,
		NEGATION,
		IMPLICATION,
		BICONDITIONAL,
		DISJUNCTION,
		CONJUNCTION,
		UNIVERSAL,
		EXISTENTIAL,
		ROWDISJUNCTION,
		ROWCONJUNCTION
}
