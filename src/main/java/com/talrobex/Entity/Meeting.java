/*
 * Plain holder for one meeting: id, name, createTime, url and an int flag, each with a getter and
 * setter. flag starts at 0 and the strings start null until they are set.
 */
package com.talrobex.Entity;

/**
 * One meeting as the meeting lists show it.
 */
public class Meeting {
	private String id;
	private String name;
	private String createTime;
	private String url;
	private int flag;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
