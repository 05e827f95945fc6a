/*
 * Data bean for one activity record, in which every field is a string. The data field holds a list
 * of the same type, so one object can carry several records. For example, an outer object whose
 * data has two entries, each with its own hdTime and content. Because codes such as hdType are
 * strings, they must be compared as text, for example "1".
 */
package com.talrobex.Entity;

import java.util.List;

public class Lzxx_hyhd {
	/**
	 * This stays null unless it is set; nothing in this class creates the list.
	 */
	private List<Lzxx_hyhd> data;
	private String hdTime;       //   活动时间，活动次数，1回迎 2回访
    private String content;      //   反馈意见信息，活动次数
    private String rowId;        //    活动ID
    private String hdType;       //   1.通(正常)  2.特（异常）
    private String ACTIVITY_ou;  // 2回访 活动租户
    private String hdJieCi;      // 活动次数，2回访
    private String type;

	public List<Lzxx_hyhd> getData() {
		return data;
	}

	public void setData(List<Lzxx_hyhd> data) {
		this.data = data;
	}

	public String getHdTime() {
		return hdTime;
	}

	public void setHdTime(String hdTime) {
		this.hdTime = hdTime;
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

	public String getHdType() {
		return hdType;
	}

	public void setHdType(String hdType) {
		this.hdType = hdType;
	}

	public String getACTIVITY_ou() {
		return ACTIVITY_ou;
	}

	/**
	 * The parameter name differs from the field name, so the assignment needs no this.
	 */
	public void setACTIVITY_ou(String aCTIVITY_ou) {
		ACTIVITY_ou = aCTIVITY_ou;
	}

	public String getHdJieCi() {
		return hdJieCi;
	}

	public void setHdJieCi(String hdJieCi) {
		this.hdJieCi = hdJieCi;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The list is stored as given, so later changes to it are visible through getData.
	 */
	public Lzxx_hyhd(List<Lzxx_hyhd> data, String hdTime, String content, String rowId, String hdType,
			String aCTIVITY_ou, String hdJieCi, String type) {
		super();
		this.data = data;
		this.hdTime = hdTime;
		this.content = content;
		this.rowId = rowId;
		this.hdType = hdType;
		ACTIVITY_ou = aCTIVITY_ou;
		this.hdJieCi = hdJieCi;
		this.type = type;
	}

	public Lzxx_hyhd() {
		super();
	}


}
