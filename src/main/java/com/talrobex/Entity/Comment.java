/*
 * Plain holder for a commenter's name and the comment text, each a private string with a getter
 * and setter.
 */
package com.talrobex.Entity;

/**
 * One comment under a circle post.
 */
public class Comment {
	private String name;
	private String content;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
