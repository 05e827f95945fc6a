/*
 * Shows each Meeting_Schedule_neirong of the given list as a row of time, name and address. The
 * list is held by reference, so getCount and getView always reflect its contents at the moment of
 * the call. A recycled row passed in is refilled in place; a null one is freshly inflated.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Meeting_Schedule_neirong;
import com.talrobex.R;

import java.util.List;

/**
 * One row a schedule item: its time, name and place.
 */
public class Meeting_Schedule_listviewAdapter extends BaseAdapter {
	private Context context;
	private List<Meeting_Schedule_neirong> list;

	public Meeting_Schedule_listviewAdapter(Context context, List<Meeting_Schedule_neirong> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			// Inflating with a null root means the row XML's root layout parameters are not
			// resolved against the list.
			v = LayoutInflater.from(context).inflate(R.layout.meeting_schedule_listview_item, null);
		}
		Meeting_Schedule_neirong item = list.get(position);
		((TextView) v.findViewById(R.id.time)).setText(item.getTime());
		((TextView) v.findViewById(R.id.huiyi)).setText(item.getName());
		((TextView) v.findViewById(R.id.didian)).setText(item.getAddress());
		// Every text is set on each call, so a recycled row never keeps the previous item's
		// values.
		return v;
	}
}
