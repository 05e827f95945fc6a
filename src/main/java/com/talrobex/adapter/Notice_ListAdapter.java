/*
 * Shows each string of an array as a one-line title row. getCount is the array length and getItem
 * the plain string, so the row id is just the index.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.R;

/**
 * One row a notice title.
 */
public class Notice_ListAdapter extends BaseAdapter {
	private Context context;
	private String[] list;

	public Notice_ListAdapter(Context context, String[] list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.length;
	}

	public Object getItem(int position) {
		return list[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.notice_list_item, null);
		}
		((TextView) v.findViewById(R.id.texttitle)).setText(list[position]);
		return v;
	}
}
