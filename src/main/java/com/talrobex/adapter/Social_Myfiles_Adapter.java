/*
 * Binds Myfiles records to rows that show a one-based sequence number, a title and a time, and
 * makes each row's details area open a web page for that record. A click stores a marker in shared
 * preferences, starts Sqmy_webActivity with a URL built from PathAddress.sqmy and the record's row
 * id, then finishes the hosting activity. Rows are recycled through a ViewHolder kept as the view
 * tag.
 */
package com.talrobex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrobex.Entity.Myfiles;
import com.talrobex.R;
import com.talrobex.activity.Sqmy_webActivity;
import com.talrobex.utli.PathAddress;

import java.util.List;

/**
 * 申请面议之已审批
 */
public class Social_Myfiles_Adapter extends BaseAdapter {

	private Context context;

	private List<Myfiles> list;

	public Social_Myfiles_Adapter(Context context, List<Myfiles> list) {
		this.context = context;
		this.list = list;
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
	public View getView(final int position, View v, ViewGroup arg2) {
		
		ViewHolder holdery = null;
		if (v == null) {
			holdery = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.social_myfiles_listitems_yi, null);
			holdery.tvdetails = (LinearLayout) v.findViewById(R.id.social_myfiles_tvdetails);
			holdery.myfiles_title = (TextView) v
					.findViewById(R.id.myfiles_title_y);
			holdery.myfiles_number = (TextView) v
					.findViewById(R.id.myfiles_number_y);
			holdery.myfiles_time = (TextView) v
					.findViewById(R.id.myfiles_time_y);
			v.setTag(holdery);
		} else {
			holdery = (ViewHolder) v.getTag();
		}
		holdery.myfiles_title.setText(list.get(position).getTitle());
		holdery.myfiles_title.setTag(list.get(position).getRowId());
		// Position is zero-based, so the first row shows "1" and the tenth shows "10".
		holdery.myfiles_number.setText((position + 1) + "");
		holdery.myfiles_time.setText(list.get(position).getTime());
		
		// The listener is replaced on every bind, so a recycled row opens the record at its
		// current position rather than the one it showed before.
		holdery.tvdetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//将启动的activity保存
				SharedPreferences sh = context.getSharedPreferences("ContentActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				// Stores which screen launched the web view under key "Activity" in the
				// "ContentActivity" preferences; commit writes synchronously before the new
				// activity starts.
				editor.putString("Activity", "Social_MyFilesActivty");
				editor.commit();
				
				//启动activity
				Intent intent = new Intent(context,Sqmy_webActivity.class);
				// For a row id of 42 the URL is PathAddress.sqmy followed by "rowId=42"; the text
				// is appended as is, with no separator added.
				String url = PathAddress.sqmy+"rowId="+list.get(position).getRowId();
				intent.putExtra("url", url);
				// The context is cast to Activity for the finish call that follows, so this
				// adapter must be built with an Activity context or the click throws
				// ClassCastException.
				context.startActivity(intent);
				
				//避免启动activity以后再次返回此页面
				((Activity)context).finish();
			}
		});
		
		return v;
	}

	private static class ViewHolder {
		LinearLayout tvdetails;
		TextView myfiles_title;
		TextView myfiles_time;
		TextView myfiles_number;
	}
}
