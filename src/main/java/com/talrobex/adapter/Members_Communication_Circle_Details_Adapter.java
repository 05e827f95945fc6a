/*
 * Shows comments as rows of author name and text. addComment appends to the same list the
 * constructor received and calls notifyDataSetChanged, so an attached list view asks again for
 * count and rows and the new comment appears at the end. Because the list is shared, the caller's
 * list grows too.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Comment;
import com.talrobex.R;

import java.util.List;

/**
 * One row a comment: who wrote it and what.
 */
public class Members_Communication_Circle_Details_Adapter extends BaseAdapter {
	private Context context;
	private List<Comment> list;

	public Members_Communication_Circle_Details_Adapter(Context context, List<Comment> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * The list must accept add; an unmodifiable list throws UnsupportedOperationException here
	 * before the view is told anything.
	 */
	public void addComment(Comment comment) {
		list.add(comment);
		notifyDataSetChanged();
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
			v = LayoutInflater.from(context).inflate(R.layout.members_communication_circle_details_item, null);
		}
		// Position indexes the shared list directly, so its order is the display order, oldest
		// added first.
		Comment item = list.get(position);
		((TextView) v.findViewById(R.id.mcc_details_item_name)).setText(item.getName());
		((TextView) v.findViewById(R.id.mcc_details_item_content)).setText(item.getContent());
		return v;
	}
}
