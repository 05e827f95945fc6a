/*
 * Presents Lzxx_jyta records as rows with a title, time and type, reusing views through a tagged
 * ViewHolder. Each title view also carries its record's row id as a string tag.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Lzxx_jyta;
import com.talrobex.R;

import java.util.List;

public class Members_lvzhixinxi_leibie_jyta_Adapter extends BaseAdapter {
	private List<Lzxx_jyta> list;
	private Context context;

	public Members_lvzhixinxi_leibie_jyta_Adapter(Context context,
			List<Lzxx_jyta> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the position, not the Lzxx_jyta, so item data must be read from the bound views or
	 * the list.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Only a null convertView triggers inflation and the three findViewById lookups. Otherwise the
	 * holder comes from the tag and just the texts and tag are rewritten.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.members_lvzhixinxi_leibie_jyta_item, null);
			holder = new ViewHolder();
			holder.lzxx_jyta_title = (TextView) convertView
					.findViewById(R.id.lzxx_jyta_title);
			holder.lzxx_jyta_time = (TextView) convertView
					.findViewById(R.id.lzxx_jyta_time);
			holder.lzxx_jyta_lx = (TextView) convertView
					.findViewById(R.id.lzxx_jyta_lx);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Appending "" converts each field to text; a null value displays as "null".
		holder.lzxx_jyta_title.setText(list.get(position).getTitle() + "");
		holder.lzxx_jyta_title.setTag(list.get(position).getRowId() + "");
		holder.lzxx_jyta_time.setText(list.get(position).getTime() + "");
		holder.lzxx_jyta_lx.setText(list.get(position).getLx() + "");

		return convertView;
	}

	static class ViewHolder {
		TextView lzxx_jyta_title, lzxx_jyta_time, lzxx_jyta_lx;
	}

}
