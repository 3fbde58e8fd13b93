/*
 * Plain holder of one kbnames row: its id, name and description, set and read through getters and
 * setters.
 */
package com.ralviza.model;

/**
 * Knowledge-base version as read from the table kbnames
 */
public class Kbname {

	private Integer id;
	private String name;
	private String description;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
