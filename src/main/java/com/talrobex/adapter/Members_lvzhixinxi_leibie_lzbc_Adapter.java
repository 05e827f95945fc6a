/*
 * Binds Lzxx_lzbc records to rows showing content, type, year and a fourth field that falls back
 * to placeholder text when empty. Rows are recycled through a ViewHolder kept in the row's tag.
 * The title's tag holds the row id as a string.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Lzxx_lzbc;
import com.talrobex.R;

import java.util.List;

public class Members_lvzhixinxi_leibie_lzbc_Adapter extends BaseAdapter {
	private Context context;
	private List<Lzxx_lzbc> list;

	public Members_lvzhixinxi_leibie_lzbc_Adapter(Context context,
			List<Lzxx_lzbc> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the position instead of the record.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Creates the row and caches its four TextViews only once, then rewrites every text and the
	 * title tag each time a position is bound.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.members_lvzhixinxi_leibie_lzbc_item, null);
			holder = new ViewHolder();
			holder.lzxx_lzbc_title = (TextView) convertView
					.findViewById(R.id.lzxx_lzbc_title);
			holder.lzxx_lzbc_lx = (TextView) convertView
					.findViewById(R.id.lzxx_lzbc_lx);
			holder.lzxx_lzbc_time = (TextView) convertView
					.findViewById(R.id.lzxx_lzbc_time);
			holder.lzxx_lzbc_fw = (TextView) convertView
					.findViewById(R.id.lzxx_lzbc_fw);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// String concatenation turns any field into text, printing "null" for a missing value.
		holder.lzxx_lzbc_title.setText(list.get(position).getContent() + "");
		holder.lzxx_lzbc_title.setTag(list.get(position).getRowId() + "");
		holder.lzxx_lzbc_lx.setText(list.get(position).getLz_type() + "");
		holder.lzxx_lzbc_time.setText(list.get(position).getLz_year() + "");
		// Only an exactly empty Jl_type shows the placeholder. A null value fails this test and
		// reaches the else branch, where concatenation displays "null".
		if ("".equals(list.get(position).getJl_type())) {
			holder.lzxx_lzbc_fw.setText("暂无");
		} else {
			holder.lzxx_lzbc_fw.setText(list.get(position).getJl_type() + "");
		}

		return convertView;
	}

	static class ViewHolder {
		TextView lzxx_lzbc_title, lzxx_lzbc_lx, lzxx_lzbc_time,
				lzxx_lzbc_fw;
	}
}
