/*
 * Data bean with a type, content, creation time and row id, plus a data list of the same type for
 * nested records. The only constructor is the full one, so new WeiYanXiu() does not compile.
 */
package com.talrobex.Entity;

import java.util.List;

public class WeiYanXiu {
	private List<WeiYanXiu> data;
	private String type;
	private String content;
	private String createTiem;
	private String rowId;

	/**
	 * The list is stored as given, without copying.
	 */
	public WeiYanXiu(List<WeiYanXiu> data, String type, String content, String createTiem,
			String rowId) {
		super();
		this.data = data;
		this.type = type;
		this.content = content;
		this.createTiem = createTiem;
		this.rowId = rowId;
	}

	public List<WeiYanXiu> getData() {
		return data;
	}

	public void setData(List<WeiYanXiu> data) {
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTiem() {
		return createTiem;
	}

	public void setCreateTiem(String createTiem) {
		this.createTiem = createTiem;
	}

	public String getRowId() {
		return rowId;
	}

	public void setRowId(String rowId) {
		this.rowId = rowId;
	}



}
