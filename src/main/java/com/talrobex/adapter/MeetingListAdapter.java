/*
 * Binds a list of Meeting records to ListView rows that each show the meeting name and a button.
 * The button carries a Btntext tag built from the meeting's url, name, creation time and id. A
 * click posts that id to the server's flag.do endpoint. The reply's state field then decides
 * whether File_download or New_File_download receives the clicked button and runs GoDownload. A
 * failed request is reported with one of two toasts.
 */
package com.talrobex.adapter;

import android.content.Context;
import android.util.Log;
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

public class MeetingListAdapter extends BaseAdapter {
	private Context context;
	private List<Meeting> list;

	public MeetingListAdapter(Context context, List<Meeting> list) {
		this.context = context;
		this.list = list;

	}

	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the position itself rather than the Meeting, so callers reach row data through the
	 * view tags set in getView.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates the row only when no recycled view is offered, keeping the looked-up children in a
	 * ViewHolder stored as the view's tag. Every field, tag and listener is rebound on each call,
	 * so nothing from the row's previous position survives reuse.
	 */
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(
					R.layout.meeting_list_item, null);
			holder = new ViewHolder();
			holder.neirong = (TextView) v.findViewById(R.id.neirong);
			holder.btn = (Button) v.findViewById(R.id.btn);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		holder.neirong.setText(list.get(position).getName());
		holder.neirong.setTag(list.get(position).getId());

		Btntext b = new Btntext(list.get(position).getUrl(), list
				.get(position).getName(), list.get(position).getCreateTime(),
				list.get(position).getId());

		// The click handler reads the meeting id back from this tag instead of capturing position,
		// so a recycled button always acts on the meeting currently bound to it.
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
								// Checks connectivity to choose between the two toast messages;
								// only the non-network branch prints the exception.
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
								// state starts at 1, so a body that is not a JSON array, an empty
								// array or a missing field all fall through to New_File_download.
								// For example, [{"state":0}] selects File_download, while
								// [{"state":1}] or malformed text selects New_File_download.
								int state = 1;
								JSONArray jsonarray = null;
								try {
									jsonarray = new JSONArray(response);
									JSONObject jo = jsonarray.getJSONObject(0);
									state = jo.getInt("state");
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								// vv is the clicked button, so its tag is the Btntext bound when
								// the click happened.
								Log.i("sun", ((Btntext) vv.getTag()).getId());
								if (state < 1) {
									// Both downloaders receive the button view itself, whose tag
									// carries the url, name, time and id they may need.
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
