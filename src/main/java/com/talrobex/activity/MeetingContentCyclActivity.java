/*
 * Lists the materials for the meeting id received in the "Contentid" extra. getdate posts uid
 * (logname from "CCPC") and mettingId to PathAddress.HttpPath plus "cycllb.do", then getgson
 * parses the reply into MeetingContent items and initAdapter shows them or a toast according to
 * the returned state. Tabs, list items and header panels open other screens, forwarding Contentid
 * and mostly finishing this one. The "Activity" key in the "Activity" preferences decides where
 * back and home lead and is reset to "0" after use. init must run before getdate and onStart,
 * which read the fields it sets.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.MeetingContent;
import com.talrobex.Method.OpenApplication;
import com.talrobex.R;
import com.talrobex.adapter.TabListAdapter;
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

public class MeetingContentCyclActivity extends FragmentActivity {
	private RadioGroup rgs;
	private ListView mListview;
	/**
	 * Taken from the "Contentid" extra and forwarded unchanged to every screen opened through
	 * Intent() or a list tap; it is null when the caller supplied no extra.
	 */
	public String Contentid;
	private List<MeetingContent> lists;
	SharedPreferences sh;
	String logname;
	private LinearLayout restbangzhu;
	private LinearLayout fanhui;
	private LinearLayout shouye;
	private LinearLayout tuichu;
	public static MeetingContentCyclActivity instance = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_cycl);
		init();
		getdate();
	}

	public String hello="hello ";
	public void init() {
		Contentid = this.getIntent().getStringExtra("Contentid");
		sh = getSharedPreferences("CCPC", Activity.MODE_PRIVATE);
		// Falls back to "0" when no logname is stored; sent as the "uid" request parameter.
		logname = sh.getString("logname", "0");
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		instance = MeetingContentCyclActivity.this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				SharedPreferences sh = getSharedPreferences("HelpActivity",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentCyclActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentCyclActivity.this, HelpActivity.class);
				startActivity(intent);
	
			}
		});
		rgs.setOnCheckedChangeListener(rgschecked);
		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
		mListview = (ListView) findViewById(R.id.meetingcontent_cycl);

	}

	@Override
	protected void onStart() {
		// mListview is assigned in init, which onCreate runs before the platform calls onStart.
		mListview.setOnItemClickListener(listclick);
		super.onStart();
	}

	private void toast(String n) {
		Toast.makeText(getApplicationContext(), n, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The request is asynchronous; a network error and a malformed reply both end in the same
	 * toast.
	 */
	public void getdate() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("uid", logname);
		m.put("mettingId", Contentid);
		String url = "cycllb.do";
		OkHttpClientManager.ResultCallback<String> re = new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
				toast("数据出现异常");
			}

			@Override
			public void onResponse(String response) {
				getgson(response);
			}

		};
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + url, re, m);
	}

	/**
	 * Expects an array whose first object holds an int "state" and a "data" string containing an
	 * array of objects with "id" and "name". For example,
	 * [{"state":1,"data":"[{\"id\":\"7\",\"name\":\"A\"}]"}] yields one item with contentid "7"
	 * and titlename "A", shown because state is 1.
	 */
	private void getgson(String json) {
		int state = 0;
		// A new list is built on every call, so earlier results are never merged in.
		lists = new ArrayList<MeetingContent>();
		try {
			JSONArray array1 = new JSONArray(json);
			JSONObject object9 = array1.getJSONObject(0);
			state = object9.getInt("state");
			String data = object9.getString("data");
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				MeetingContent meeting = new MeetingContent();
				meeting.setContentid(object.getString("id"));
				meeting.setTitlename(object.getString("name"));
				lists.add(meeting);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			toast("数据出现异常");
			return;
		}
		initAdapter(lists, state);
	}

	private void initAdapter(List<MeetingContent> list, int state) {
		// State 0 only shows a toast, 1 installs a fresh adapter, and any other value leaves the
		// screen unchanged.
		switch (state) {
		case 0:
			toast("暂无材料！");
			break;
		case 1:
			mListview.setAdapter(new TabListAdapter(getApplicationContext(),
					list));
			break;
		}
	}

	/**
	 * Although the method shares the class's name, new Intent(...) below still builds
	 * android.content.Intent, because constructor calls resolve by type, not method name. Each
	 * call forwards Contentid and finishes, so a tab switch replaces this screen.
	 */
	private void Intent(Class classn) {
		Intent intent = new Intent(MeetingContentCyclActivity.this, classn);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);
		finish();
	}

	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Checked ids not listed here do nothing.
			switch (checkedId) {
			case R.id.tab_cycl_a:
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_cycl_b:
				Intent(MeetingContentHyclActivity.class);

				break;
			case R.id.tab_cycl_c:
				Intent(MeetingContentHyscActivity.class);

				break;

			case R.id.tab_cycl_e:
				Intent(To_ReviewActivity.class);
				
				break;

			}
		}
	};
	AdapterView.OnItemClickListener listclick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {

			// Records this screen under the "ContentActivity" preferences before the detail page
			// opens; commit writes it synchronously.
			SharedPreferences sh = getSharedPreferences("ContentActivity",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "MeetingContentCyclActivity");
			editor.commit();

			TextView TV = (TextView) view.findViewById(R.id.texttitle);
			// The item URL is ArticlePath followed by "clid=" and the tag on the row's texttitle
			// view; string concatenation turns a null tag into the text "null".
			String toString = PathAddress.ArticlePath + "clid="
					+ TV.getTag();
			Intent in = new Intent(MeetingContentCyclActivity.this,MeetingContentCyclWebActivity.class);
			in.putExtra("Contentid", Contentid);
			in.putExtra("url", toString);
			startActivity(in);
			finish();
		}
	};

	View.OnClickListener fanhuiyouye = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	View.OnClickListener shouyedianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// When the stored name is one of the two inquiry screens, that screen is finished
			// through its static instance, which must be set at that point. The key is then reset
			// to "0" so later back presses take the default branch.
			SharedPreferences sh = getSharedPreferences("Activity",
					Activity.MODE_PRIVATE);
			String name = sh.getString("Activity", "0");
			if (name.equals("Meeting_InquiryActivity")) {
				Meeting_InquiryActivity.instance.finish();
			} else if (name.equals("File_InquiryActivity")) {
				File_InquiryActivity.instance.finish();
			}
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent2 = new Intent(MeetingContentCyclActivity.this,
					MainActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same cleanup as the home panel but leads to LoginActivity; unlike MainActivity's
			// tuichu, it leaves the "Loginname" preferences untouched.
			SharedPreferences sh = getSharedPreferences("Activity",
					Activity.MODE_PRIVATE);
			String name = sh.getString("Activity", "0");
			if (name.equals("Meeting_InquiryActivity")) {
				Meeting_InquiryActivity.instance.finish();
			} else if (name.equals("File_InquiryActivity")) {
				File_InquiryActivity.instance.finish();
			}
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent2 = new Intent(MeetingContentCyclActivity.this,
					LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};

	/**
	 * Maps the stored name to a target screen. For example, "MeetingListActivity" starts
	 * MeetingListActivity, resets the key to "0" and finishes. The two inquiry names only finish
	 * and keep the key, and "0" or any unknown name leads to MainActivity.
	 */
	public void fuiclick() {
		Intent intent2;
		SharedPreferences sh = getSharedPreferences("Activity",
				Activity.MODE_PRIVATE);
		String name = sh.getString("Activity", "0");
		if (name.equals("TodolistActivity")) {
			intent2 = new Intent(this, TodolistActivity.class);
		} else if (name.equals("MeetingMainActivity")) {
			intent2 = new Intent(this, MeetingMainActivity.class);
		} else if (name.equals("MeetingListActivity")) {
			intent2 = new Intent(this, MeetingListActivity.class);
		}

		else if (name.equals("Meeting_InquiryActivity")) {
			finish();
			return;
		} else if (name.equals("File_InquiryActivity")) {
			finish();
			return;
		} else {
			intent2 = new Intent(this, MainActivity.class);
		}
		SharedPreferences.Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		startActivity(intent2);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back runs fuiclick; every key, Back included, is then passed to super as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	// 点击头部图片
	public void OnHead(View v) {
		// The first two ids pass a package and message to dopenapp, iv_lxyd opens
		// File_PathActivity while this screen stays open, and other ids are ignored.
		switch (v.getId()) {
		case R.id.weixin:
			String packageName = "com.tencent.mm";
			String toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.xinlang:
			String packageName2 = "com.sina.weibo";
			String toast2 = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName2,
					toast2);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(MeetingContentCyclActivity.this, File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
