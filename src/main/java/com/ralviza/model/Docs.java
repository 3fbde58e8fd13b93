/*
 * Plain holder of one row of docs with no logic of its own; DocDao fills it, and callers read it
 * only through the getters.
 */
package com.ralviza.model;

/**
 * Documentation link as read from the table docs
 */
public class Docs {

	private Integer id;
	private String fileName;
	private String description;
	/**
	 * Filled from the column name of docs, as the row in DocDaoTest shows, not from a column
	 * called linkname.
	 */
	private String linkname;
	private String weblink;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLinkname() {
		return linkname;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}

	public String getWeblink() {
		return weblink;
	}

	public void setWeblink(String weblink) {
		this.weblink = weblink;
	}
}
