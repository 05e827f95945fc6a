/*
 * Fills list rows with activity records of type Lzxx_hyhd, one inflated item per record, showing
 * content, time, organising unit, session and type. Row views are recycled through a ViewHolder
 * kept in the view's tag. The title view's tag carries the record's row id as a string.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Lzxx_hyhd;
import com.talrobex.R;

import java.util.List;

public class Members_lvzhixinxi_leibie_hyhd_Adapter extends BaseAdapter {
	private List<Lzxx_hyhd> list;
	private Context context;

	public Members_lvzhixinxi_leibie_hyhd_Adapter(Context context,
			List<Lzxx_hyhd> list) {
		this.list = list;
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Gives back the position rather than the record; the row id is reached through the title tag.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates and caches the five TextViews only for a new row. Reused rows get all five texts
	 * rebound, so no stale values remain.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.members_lvzhixinxi_leibie_hyhd_item, null);
			holder = new ViewHolder();
			holder.lzxx_hyhd_title = (TextView) convertView
					.findViewById(R.id.lzxx_hyhd_title);
			holder.lzxx_hyhd_time = (TextView) convertView
					.findViewById(R.id.lzxx_hyhd_time);
			holder.lzxx_hyhd_unit = (TextView) convertView
					.findViewById(R.id.lzxx_hyhd_unit);
			holder.lzxx_hyhd_jc = (TextView) convertView
					.findViewById(R.id.lzxx_hyhd_jc);
			holder.lzxx_hyhd_lx = (TextView) convertView
					.findViewById(R.id.lzxx_hyhd_lx);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each value has "" appended, turning non-string fields into text and a null field into
		// the literal "null".
		holder.lzxx_hyhd_title.setText(list.get(position).getContent() + "");
		holder.lzxx_hyhd_time.setText(list.get(position).getHdTime() + "");
		// Stored as a string through the same concatenation, so a null row id becomes "null".
		holder.lzxx_hyhd_title.setTag(list.get(position).getRowId() + "");
		holder.lzxx_hyhd_unit.setText(list.get(position).getACTIVITY_ou() + "");
		holder.lzxx_hyhd_jc.setText(list.get(position).getHdJieCi() + "");
		holder.lzxx_hyhd_lx.setText(list.get(position).getHdType() + "");

		return convertView;
	}

	static class ViewHolder {
		TextView lzxx_hyhd_title, lzxx_hyhd_time, lzxx_hyhd_unit,
				lzxx_hyhd_jc, lzxx_hyhd_lx;
	}

}
