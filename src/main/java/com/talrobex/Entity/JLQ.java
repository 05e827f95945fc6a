/*
 * Plain holder for one circle post: a row id, summary text, author name and eight image addresses,
 * each a private string with a getter and setter. The class has no constructor and no checks, so
 * any field that is never set stays null, and readers must allow for that.
 */
package com.talrobex.Entity;

/**
 * One post of the members' circle; f1 to f4 are the images, f1_t to f4_t their thumbnails.
 */
public class JLQ {
	/**
	 * The post's row id, kept as text and never parsed as a number here.
	 */
	private String rowId;
	private String summary;
	private String name;
	private String f1_t;
	private String f2_t;
	private String f3_t;
	private String f4_t;
	private String f1;
	private String f2;
	private String f3;
	private String f4;

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getF1_t() {
		return f1_t;
	}

	public void setF1_t(String f1_t) {
		this.f1_t = f1_t;
	}

	public String getF2_t() {
		return f2_t;
	}

	public void setF2_t(String f2_t) {
		this.f2_t = f2_t;
	}

	public String getF3_t() {
		return f3_t;
	}

	public void setF3_t(String f3_t) {
		this.f3_t = f3_t;
	}

	public String getF4_t() {
		return f4_t;
	}

	public void setF4_t(String f4_t) {
		this.f4_t = f4_t;
	}

	public String getF1() {
		return f1;
	}

	public void setF1(String f1) {
		this.f1 = f1;
	}

	public String getF2() {
		return f2;
	}

	public void setF2(String f2) {
		this.f2 = f2;
	}

	public String getF3() {
		return f3;
	}

	public void setF3(String f3) {
		this.f3 = f3;
	}

	public String getF4() {
		return f4;
	}

	public void setF4(String f4) {
		this.f4 = f4;
	}
}
