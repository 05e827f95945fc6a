/*
 * Parsed from a server reply by Members_lvzhixinxi_leibie_sqmyActivity. There, the outer object's
 * type selects between no data ("0"), a list ("1") and an error ("-1"), and data holds the
 * entries, each of this same class, with rowId, title, time and lx.
 */
package com.talrobex.Entity;

import java.util.List;

/**
 * Like Lzxx_lzbc, one class is used both as the list holder and as each entry.
 */
public class Lzxx_wyzj {
	private List<Lzxx_wyzj> data;
	/**
	 * Kept as text; callers compare it as a string, not as a number.
	 */
	private String type;
	private String rowId;
	private String title;
	private String time;
	private String lx;

	public List<Lzxx_wyzj> getData() {
		return data;
	}

	public void setData(List<Lzxx_wyzj> data) {
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}
}
