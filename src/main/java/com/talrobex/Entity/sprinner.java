package com.talrobex.Entity;

/**
 * One choice of a type spinner; the spinner shows toString, the value.
 */
public class sprinner {
	private String id;
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Adapters show toString, so each choice displays its value; an unset value gives null.
	 */
	@Override
	public String toString() {
		return value;
	}
}
