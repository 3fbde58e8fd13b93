package com.ralviza.model;

import java.io.Serializable;

/**
 * Label of a documentation or type axiom: the symbol that heads it and its kind
 */
public class Label implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private LabelType type;

	public Label(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public LabelType getType() {
		return type;
	}

	public void setType(LabelType type) {
		this.type = type;
	}
}
