/*
 * Shows each WeiYanXiu as a row with a year.month label, a day label and its content. The content
 * view is tagged with the row id. Both date labels are cut straight from the createTiem string, so
 * that string's layout is a precondition of every row.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.WeiYanXiu;
import com.talrobex.R;

import java.util.List;

/**
 * One row a 委员秀 entry: day and year.month from createTiem (yyyy-MM-dd...), and its content with the rowId as tag.
 */
public class members_weiyuanxiuAdapter extends BaseAdapter {
	private Context context;
	private List<WeiYanXiu> list;

	public members_weiyuanxiuAdapter(Context context, List<WeiYanXiu> list) {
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
			v = LayoutInflater.from(context).inflate(R.layout.members_weiyuanxiu_item, null);
		}
		WeiYanXiu item = list.get(position);
		// Precondition: at least ten characters laid out as yyyy-MM-dd. substring(0,4) is the
		// year, (5,7) the month and (8,10) the day, skipping the separators at 4 and 7. So
		// "yyyy-MM-dd hh:mm" gives "yyyy.MM" and "dd". A shorter string throws
		// StringIndexOutOfBoundsException.
		String time = item.getCreateTiem();
		((TextView) v.findViewById(R.id.weiyanxiu_nianyue)).setText(time.substring(0, 4) + "." + time.substring(5, 7));
		((TextView) v.findViewById(R.id.weiyanxiu_ri)).setText(time.substring(8, 10));
		TextView neirong = (TextView) v.findViewById(R.id.weiyanxiu_neirong);
		neirong.setText(item.getContent());
		// The row id rides on the content view so code that holds the row can identify the entry.
		neirong.setTag(item.getRowId());
		return v;
	}
}
