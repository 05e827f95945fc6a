/*
 * A screen that lists the meetings matching the type id and item name passed in its starting
 * intent. onCreate wires the header buttons, then setchaxuntiaojian posts the query with the
 * stored login name. getgson parses the reply, and ProcessingData fills the list only when the
 * state is 1. Tapping a row records this screen's name in shared preferences and opens the meeting
 * content screen with the row's id. Back, home and logout each start another screen and finish
 * this one.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Meeting;
import com.talrobex.Method.OpenApplication;
import com.talrobex.R;
import com.talrobex.adapter.File_InquiryAdapter;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议查询
 * 
 */
public class File_InquiryActivity extends Activity {
	private LinearLayout fanhui, shouye, tuichu;
	private ListView listview;
	private LinearLayout restbangzhu;
	/**
	 * Set in init to the most recently created instance, and never cleared in this class.
	 */
	public static File_InquiryActivity instance = null;

	/**
	 * Attached only once a state-1 reply has filled the list.
	 */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sh.edit();
			// Stores this screen's name under "Activity" before leaving, in the "Activity"
			// preferences file.
			editor.putString("Activity", "File_InquiryActivity");
			editor.commit();
			TextView textview = (TextView) view.findViewById(R.id.inquiry_neirong);
			Intent intent = new Intent(File_InquiryActivity.this, MeetingContentHyycActivity.class);
			// The row's tag holds the meeting id, and it must be set, or toString throws
			// NullPointerException.
			intent.putExtra("Contentid", textview.getTag().toString());
			startActivity(intent);
		}
	};
	View.OnClickListener fanhuidianji = new View.OnClickListener() {
		public void onClick(View v) {
			fuiclick();
		}
	};

	View.OnClickListener shouyedianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(File_InquiryActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(File_InquiryActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window feature requests
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.file_inquiry);
		// init must come first, because the reply handler uses listview.
		init();
		setchaxuntiaojian();
	}

	/**
	 * 初始化控件
	 */
	public void init() {
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		listview = (ListView) findViewById(R.id.listview);
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This uses a separate "HelpActivity" preferences file, with the same key as the
				// row click.
				SharedPreferences sh = getSharedPreferences("HelpActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "File_InquiryActivity");
				editor.commit();
				Intent intent = new Intent(File_InquiryActivity.this, HelpActivity.class);
				startActivity(intent);

			}
		});
		instance = this;
		// 返回点击事件
		fanhui.setOnClickListener(fanhuidianji);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
	}

	private void setchaxuntiaojian() {
		Intent intent = getIntent();
		// Either extra may be absent; the null then goes into the HashMap as the parameter value.
		String typeId = intent.getStringExtra("typeId");
		String itemName = intent.getStringExtra("itemName");
		getdata(typeId, itemName);
	}

	private void getdata(String typeId, String itemName) {

		SharedPreferences spf = this.getSharedPreferences("CCPC", Context.MODE_PRIVATE);
		String logname = spf.getString("logname", "0");

		Map<String, String> param = new HashMap<String, String>();
		param.put("uid", logname);
		param.put("typeId", typeId);
		param.put("itemName", itemName);

		String url = PathAddress.HttpPath + "wqhgWjSs.do";
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request arg0, Exception arg1) {

				// A failure while the network is up leaves the list empty and says so.
				if (PathAddress.isNetworkAvailable(File_InquiryActivity.this)) {
					arg1.printStackTrace();
					Toast.makeText(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(File_InquiryActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onResponse(String arg0) {
				getgson(arg0);

			}
		}, param);
	}

	private void getgson(String arg0) {

		// This first Meeting is discarded, because each loop pass creates a fresh one.
		Meeting meeting=new Meeting();
		List<Meeting> Loginlist = new ArrayList<Meeting>();
		JSONArray jsonarray = null;
		JSONObject jsonObject = null;
		try {
			jsonarray = new JSONArray(arg0);
			jsonObject = jsonarray.getJSONObject(0);
			// State is read first, but "data" is still parsed whatever the state. A state of 0 or
			// -1 whose data is missing or not an array therefore ends in the parse-error toast,
			// not its own message.
			int state = jsonObject.getInt("state");
			String data = jsonObject.getString("data");
			jsonarray = new JSONArray(data);
			for (int i = 0; i < jsonarray.length(); i++) {
				jsonObject = jsonarray.getJSONObject(i);
				meeting=new Meeting();
				meeting.setId(jsonObject.getString("id"));
				meeting.setName(jsonObject.getString("name"));
				meeting.setCreateTime(jsonObject.getString("createTime"));
				Loginlist.add(meeting);
			}
			// Called inside the try block, so ProcessingData runs only after every row has parsed.
			ProcessingData(state, Loginlist);
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			return;
		}

	}

	/**
	 * 数据处理
	 * 
	 * @param state
	 * @param list2
	 */
	private void ProcessingData(int state, List<Meeting> list2) {
		// A state other than -1, 0 or 1 leaves the list unchanged and shows nothing.
		switch (state) {
		case -1:
			Toast.makeText(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			File_InquiryAdapter inquiry = new File_InquiryAdapter(this, list2);
			listview.setAdapter(inquiry);
			listview.setOnItemClickListener(onItemClickListener);
			break;
		}
	}

	// 回到顶部
	public void ReturnToTop(View v) {
		setListViewPos(0);
	}

	private void setListViewPos(int pos) {
		// smoothScrollToPosition needs API level 8; older devices jump straight to the row.
		if (Build.VERSION.SDK_INT >= 8) {
			listview.smoothScrollToPosition(pos);
		} else {
			listview.setSelection(pos);
		}
	}

	/**
	 * 返回点击
	 */
	private void fuiclick() {
		Intent intent = new Intent(this, To_ReviewActivity.class);
		startActivity(intent);
		finish();
	}

	// 捕获返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key both starts the review screen and finishes this one, and the event still
		// goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 头部的点击
	 * 
	 * @param v
	 */
	public void OnHead(View v) {
		// The first two cases open another app by package name; the toast text is what shows when
		// it is missing.
		switch (v.getId()) {
		case R.id.xinlang:
			String xlpackage = "com.sina.weibo";
			String xltoast = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), xlpackage, xltoast);
			break;
		case R.id.weixin:
			String wxpackage = "com.tencent.mm";
			String wxtoast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), wxpackage, wxtoast);
			break;
		case R.id.iv_lxyd:
			// The path screen starts without finishing this one, so going back returns here.
			Intent intent = new Intent(this, File_PathActivity.class);
			startActivity(intent);
			break;
		}
	}
}
