/*
 * Lists MeetingContent titles and puts each content id in the title view's tag. By default it uses
 * a plain list row, and the protected constructor lets a subclass swap the layout and the title
 * view id while keeping getView unchanged.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.MeetingContent;
import com.talrobex.R;

import java.util.List;

/**
 * One row a content entry: its title, with the content id as the title's tag.
 */
public class TabListAdapter extends BaseAdapter {
	private Context context;
	private List<MeetingContent> list;
	private int layout = R.layout.fragment_listview_item;
	private int titleId = R.id.texttitle;

	public TabListAdapter(Context context, List<MeetingContent> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * this(...) runs first and stores context and list; the field defaults are then overwritten.
	 * The given layout must contain a view with titleId, otherwise findViewById returns null and
	 * getView fails.
	 */
	protected TabListAdapter(Context context, List<MeetingContent> list, int layout, int titleId) {
		this(context, list);
		this.layout = layout;
		this.titleId = titleId;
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
			v = LayoutInflater.from(context).inflate(layout, null);
		}
		MeetingContent item = list.get(position);
		TextView title = (TextView) v.findViewById(titleId);
		title.setText(item.getTitlename());
		// The tag carries the content id, so code that holds the row can tell which content was
		// picked without going back to the list.
		title.setTag(item.getContentid());
		return v;
	}
}
