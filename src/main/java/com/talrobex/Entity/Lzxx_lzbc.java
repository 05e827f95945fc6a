/*
 * Data bean for one duty record. It holds a type, a year, content, a row id and two string codes,
 * plus a data list of the same type for nested records. Every field is a string, so the codes are
 * compared as text.
 */
package com.talrobex.Entity;

import java.util.List;

public class Lzxx_lzbc {
	/**
	 * This stays null unless it is set through the setter or the full constructor.
	 */
	private List<Lzxx_lzbc> data;
	private String type;
	private String lz_year;
	private String content;
	private String rowId;
	private String lz_type;    // 0，维修，1处置
	private String jl_type;    // 记录方式，1巡检，2维保，3维修，5处置，6抽检


	public List<Lzxx_lzbc> getData() {
		return data;
	}

	public void setData(List<Lzxx_lzbc> data) {
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLz_year() {
		return lz_year;
	}

	public void setLz_year(String lz_year) {
		this.lz_year = lz_year;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}

	public String getLz_type() {
		return lz_type;
	}

	public void setLz_type(String lz_type) {
		this.lz_type = lz_type;
	}

	public String getJl_type() {
		return jl_type;
	}

	public void setJl_type(String jl_type) {
		this.jl_type = jl_type;
	}

	/**
	 * The arguments follow the field order, and the list is stored as given.
	 */
	public Lzxx_lzbc(List<Lzxx_lzbc> data, String type, String lz_year, String content, String rowId, String lz_type,
			String jl_type) {
		super();
		this.data = data;
		this.type = type;
		this.lz_year = lz_year;
		this.content = content;
		this.rowId = rowId;
		this.lz_type = lz_type;
		this.jl_type = jl_type;
	}

	public Lzxx_lzbc() {
		super();
	}

}
