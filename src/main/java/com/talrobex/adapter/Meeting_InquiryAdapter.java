/*
 * Shows Meeting records in rows built from the inquiry item layout, each pairing the meeting name
 * with a download button. Each button's tag holds a Btntext with the meeting's url, name, creation
 * time and id. A click posts the id to flag.do asynchronously. The returned state then picks
 * between File_download and New_File_download, both driven through GoDownload with the clicked
 * view. Request failures end in a long toast.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Btntext;
import com.talrobex.Entity.Meeting;
import com.talrobex.Method.File_download;
import com.talrobex.Method.New_File_download;
import com.talrobex.R;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Meeting_InquiryAdapter extends BaseAdapter {
	private Context context;
	private List<Meeting> list;

	public Meeting_InquiryAdapter(Context context, List<Meeting> list) {
		this.context = context;
		this.list = list;

	}

	public int getCount() {
		return list.size();
	}

	/**
	 * The position is returned in place of the Meeting; data travels through view tags instead.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Follows the holder pattern: a fresh row is inflated and its children cached only when
	 * convertView is null. Name text, both tags and the click listener are reset on every bind so
	 * a recycled row shows only its new meeting.
	 */
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(
					R.layout.meeting_inquiry_item, null);
			holder = new ViewHolder();
			holder.neirong = (TextView) v.findViewById(R.id.inquiry_neirong);
			holder.btn = (Button) v.findViewById(R.id.btn);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.neirong.setText(list.get(position).getName());
		holder.neirong.setTag(list.get(position).getId());
		final Btntext b = new Btntext(list.get(position).getUrl(), list.get(
				position).getName(), list.get(position).getCreateTime(), list
				.get(position).getId());
		// The listener below takes the id from this tag at click time, which keeps it correct
		// after the row is recycled for another meeting.
		holder.btn.setTag(b);
		holder.btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final View vv = v;
				Map<String, String> m = new HashMap<String, String>();
				m.put("mettingId", ((Btntext) v.getTag()).getId());
				OkHttpClientManager.postAsyn(PathAddress.HttpPath + "flag.do",
						new OkHttpClientManager.ResultCallback<String>() {
							@Override
							public void onError(Request request, Exception e) {
								// No connectivity and other failures get different toast texts;
								// only the latter prints the stack trace.
								if (!PathAddress.isNetworkAvailable(context)) {
									Toast.makeText(context, "网络异常无法下载",
											Toast.LENGTH_LONG).show();

								} else {
									e.printStackTrace();

									Toast.makeText(context, "数据出现异常",
											Toast.LENGTH_LONG).show();
								}
							}

							@Override
							public void onResponse(String response) {
								// Parsing failures leave state at 1, which routes to
								// New_File_download. A reply of [{"state":0}] or any negative
								// state routes to File_download instead.
								int state = 1;
								JSONArray jsonarray = null;
								try {
									jsonarray = new JSONArray(response);
									JSONObject jo = jsonarray.getJSONObject(0);
									state = jo.getInt("state");
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								if (state < 1) {
									File_download download = new File_download(
											context, vv);
									download.GoDownload();
								} else {
									New_File_download download = new New_File_download(
											context, vv);
									download.GoDownload();
								}

							}

						}, m);
			}
		});
		return v;
	}

	static class ViewHolder {
		Button btn;
		TextView neirong;
	}
}
