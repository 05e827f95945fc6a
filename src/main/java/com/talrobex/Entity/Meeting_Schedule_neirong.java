/*
 * Holds the address, name and time of one schedule item as plain strings, each null until its
 * setter runs.
 */
package com.talrobex.Entity;

/**
 * One item of a schedule day.
 */
public class Meeting_Schedule_neirong {
	private String address;
	private String name;
	private String time;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
