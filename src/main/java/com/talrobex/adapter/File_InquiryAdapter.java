/*
 * Feeds a list view from a list of Meeting objects, kept by reference, so rows follow whatever
 * that list holds when the view asks. getView refills a recycled row when one is passed in and
 * inflates the row layout otherwise, then sets the name and time texts.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Meeting;
import com.talrobex.R;

import java.util.List;

/**
 * One row a file found: its name, with its meeting id as the tag, and its time.
 */
public class File_InquiryAdapter extends BaseAdapter {
	private Context context;
	private List<Meeting> list;

	public File_InquiryAdapter(Context context, List<Meeting> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The row id is only the position; the meeting id travels in the name view's tag.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.file_inquiry_item, null);
		}
		Meeting item = list.get(position);
		TextView neirong = (TextView) v.findViewById(R.id.inquiry_neirong);
		neirong.setText(item.getName());
		// Tagging the name view lets code that holds the row's view read the meeting id without
		// going back to the list.
		neirong.setTag(item.getId());
		((TextView) v.findViewById(R.id.inquiry_shijian)).setText(item.getCreateTime());
		return v;
	}
}
