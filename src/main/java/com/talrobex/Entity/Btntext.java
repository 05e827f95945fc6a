package com.talrobex.Entity;

/**
 * What a meeting's download button carries as its tag: the meeting's url, name, time and id.
 */
public class Btntext {
	private String url;
	private String text;
	private String time;
	private String id;

	/**
	 * Only the constructor sets these fields; there are no setters.
	 */
	public Btntext(String url, String text, String time, String id) {
		this.url = url;
		this.text = text;
		this.time = time;
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public String getText() {
		return text;
	}

	public String getId() {
		return id;
	}
}
