/*
 * Plain holder of one kbfiles row, read and written only through its getters and setters.
 */
package com.ralviza.model;

/**
 * File of a knowledge-base version as read from the table kbfiles
 */
public class Kbfile {

	private Integer id;
	private String name;
	private String description;
	/**
	 * Download count of the file; KbFilesDaoTest expects each incrFileDownload call to raise it by
	 * one, from 0 to 2 after two calls.
	 */
	private Integer numDowns;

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

	public Integer getNumDowns() {
		return numDowns;
	}

	public void setNumDowns(Integer numDowns) {
		this.numDowns = numDowns;
	}
}
