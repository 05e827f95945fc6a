/*
 * Binds a list of Lzxx_wyzj records to list rows, showing each record's title, type text and time
 * in an inflated item layout. getView reuses recycled row views through a ViewHolder stored as the
 * view's tag, so the three findViewById lookups run only when a row is first inflated.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrobex.Entity.Lzxx_wyzj;
import com.talrobex.R;

import java.util.List;

public class Members_lvzhixinxi_leibie_sqmy_Adapter extends BaseAdapter{

	private List<Lzxx_wyzj> list;
	
	private Context context;
	
	/**
	 * The list is held by reference, so its size and entries at bind time decide what getCount and
	 * getView show.
	 */
	public Members_lvzhixinxi_leibie_sqmy_Adapter(Context context,List<Lzxx_wyzj> list) {
		this.list=list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}
	
	
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder =null;
		// A null convertView means no recycled row exists; otherwise the tag set below supplies
		// the holder.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.members_lvzhixinxi_leibie_sqmy_item, null);
			viewHolder = new ViewHolder();
			viewHolder.lzxx_sqmy_title = (TextView) convertView.findViewById(R.id.lzxx_sqmy_title);
			viewHolder.lzxx_sqmy_time = (TextView) convertView.findViewById(R.id.lzxx_sqmy_time);
			viewHolder.lzxx_sqmy_lx = (TextView) convertView.findViewById(R.id.lzxx_sqmy_lx);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Appending "" turns a null value into the text "null", so a record with no title shows
		// "null" rather than throwing.
		viewHolder.lzxx_sqmy_title.setText(list.get(position).getTitle()+"");
		viewHolder.lzxx_sqmy_lx.setText(list.get(position).getLx()+"");
		// The row id rides on the title view as a string tag and is rebound on every call, so a
		// reused row never keeps an older record's id.
		viewHolder.lzxx_sqmy_title.setTag(list.get(position).getRowId()+"");
		viewHolder.lzxx_sqmy_time.setText(list.get(position).getTime()+"");
		return convertView;
	}

	
	static class ViewHolder{
		TextView lzxx_sqmy_title;
		TextView lzxx_sqmy_time;
		TextView lzxx_sqmy_lx;
		TextView lzxx_sqmy_state;
	}
}
