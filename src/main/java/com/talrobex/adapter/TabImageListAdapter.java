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
 * One row a material category: its title beside a folder icon, with the category id as the title's tag.
 */
public class TabImageListAdapter extends BaseAdapter {
	private Context context;
	private List<MeetingContent> list;

	public TabImageListAdapter(Context context, List<MeetingContent> list) {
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
			v = LayoutInflater.from(context).inflate(R.layout.fragment_imagelistview_item, null);
		}
		MeetingContent item = list.get(position);
		TextView title = (TextView) v.findViewById(R.id.iv_texttitle);
		title.setText(item.getTitlename());
		title.setTag(item.getContentid());
		return v;
	}
}
