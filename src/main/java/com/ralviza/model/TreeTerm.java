package com.ralviza.model;

import java.util.LinkedList;
import java.util.List;

/**
 * Term of the taxonomy tree with its subclasses as children. Gson writes its fields as the
 * taxonomy JSON.
 */
public class TreeTerm {

	private String name;
	/** 1 marks a top class, 2 the root of the tree */
	private int topclass;
	private List<TreeTerm> children = new LinkedList<TreeTerm>();

	public TreeTerm(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getTopclass() {
		return topclass;
	}

	public void setTopclass(int topclass) {
		this.topclass = topclass;
	}

	/**
	 * Adds a subclass of this term.
	 * @param child the subclass
	 */
	public void addChildren(TreeTerm child) {
		children.add(child);
	}

	/**
	 * Prints the name of this term and the names of its children.
	 */
	public void printWithChildren() {
		System.out.print(name + ":");
		for (TreeTerm child : children) {
			System.out.print(" " + child.getName());
		}
		System.out.println();
	}

	/**
	 * Two terms are equal when their names are.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof TreeTerm && name.equals(((TreeTerm) o).getName());
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
