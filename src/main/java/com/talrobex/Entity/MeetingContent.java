package com.talrobex.Entity;

/**
 * One entry of a meeting's content lists: its id and its title.
 */
public class MeetingContent {
	/**
	 * The getters follow this spelling as it stands, e.g. getContentid and getTitlename.
	 */
	private String contentid;
	private String titlename;

	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public String getTitlename() {
		return titlename;
	}

	public void setTitlename(String titlename) {
		this.titlename = titlename;
	}
}
