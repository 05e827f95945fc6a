/*
 * Lists items fetched from the server and opens each one either as a sub-list or as a web page.
 * onCreate wires the controls through init and calls getdate; onResume calls getdate again, and
 * onStart attaches the row listener. getdate posts the login name and Contentid, getgson parses
 * the reply into MeetingContent items plus type and state flags, and initAdapter chooses the
 * adapter. The type field set by getgson later decides, in listclick, which view holds the row id
 * and which screen opens. Back navigation follows the screen name recorded in the "Activity"
 * preferences file.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import com.talrobex.adapter.TabImageListAdapter;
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

public class MeetingContentHyclActivity extends Activity {

	private List<MeetingContent> lists;
	private ListView mListview;

	/**
	 * Set from each reply in getgson and read on every row click: 1 selects the sub-list path, any
	 * other value the web-page path.
	 */
	public int type;

	/**
	 * Set to this activity in init; being static, it holds the most recently created instance.
	 */
	public static MeetingContentHyclActivity instance = null;

	private String Contentid;

	public List<Fragment> fragments = new ArrayList<Fragment>(); // tab数组内容

	public String hello = "hello ";

	private RadioGroup rgs;

	/**
	 * 返回
	 */
	private LinearLayout fanhui;

	/**
	 * 首页
	 */
	private LinearLayout shouye;

	/**
	 * 退出
	 */
	private LinearLayout tuichu;

	/**
	 * 帮助
	 */
	private LinearLayout restbangzhu;

	/**
	 * 跳转点击事件
	 */

	AdapterView.OnItemClickListener listclick = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// The row id is read from a TextView's tag, so the adapter must have tagged that view;
			// toString is called on the tag directly.
			Intent in = null;

			// For type 1, the handler records this screen in "ContentActivity" and opens
			// MeetingContentHyclLvActivity with the id as typeid.
			if (type == 1) {
				SharedPreferences sh = getSharedPreferences("ContentActivity",
						MODE_PRIVATE);
				Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyclActivity");
				editor.commit();
				
				TextView tv = (TextView) view.findViewById(R.id.iv_texttitle);
				String typeid = tv.getTag().toString();
				in = new Intent(MeetingContentHyclActivity.this,
						MeetingContentHyclLvActivity.class);
				in.putExtra("typeid", typeid);
				in.putExtra("Contentid", Contentid);

			} else {

				// For other types, the handler records this screen in "Content1Activity" instead
				// and builds an article address. For example, typeid "7" gives
				// PathAddress.ArticlePath + "clid=7", sent as the url extra to
				// MeetingContentHyclWebActivity.
				SharedPreferences sh = getSharedPreferences("Content1Activity",
						MODE_PRIVATE);
				Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyclActivity");
				editor.commit();
				
				TextView tv = (TextView) view.findViewById(R.id.texttitle);
				String typeid = tv.getTag().toString();
				String url = PathAddress.ArticlePath + "clid=" + typeid;
				in = new Intent(MeetingContentHyclActivity.this,
						MeetingContentHyclWebActivity.class);
				in.putExtra("url", url);
				in.putExtra("Contentid", Contentid);
				Log.i("qwe", url);
			}

			// Both branches finish this screen after starting the target, so it is not kept on the
			// back stack.
			MeetingContentHyclActivity.this.startActivity(in);
			MeetingContentHyclActivity.this.finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_hycl);
		init();
		getdate();
	}

	@Override
	protected void onResume() {
		// Refetches on every resume; together with the call in onCreate, a first launch sends two
		// requests and sets the adapter twice.
		getdate();
		super.onResume();
	}

	/**
	 * 初始化方法
	 */

	public void init() {
		Intent intent = this.getIntent();
		Contentid = intent.getStringExtra("Contentid");
		mListview = (ListView) this.findViewById(R.id.meeting_content_hycl_liv);
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) super.findViewById(R.id.shouye);
		tuichu = (LinearLayout) super.findViewById(R.id.tuichu);
		MeetingContentHyclActivity.instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sh = getSharedPreferences("HelpActivity",
						MODE_PRIVATE);
				Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyclActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentHyclActivity.this,
						HelpActivity.class);
				startActivity(intent);
			}
		});

		rgs.setOnCheckedChangeListener(rgschecked);

		fanhui.setOnClickListener(fanhuiyouye);

		shouye.setOnClickListener(shouyedianji);

		tuichu.setOnClickListener(tuichuclick);

	}

	/**
	 * 加载点击事件
	 */
	@Override
	protected void onStart() {

		// Attached on every start; setting the same listener again just replaces it.
		mListview.setOnItemClickListener(listclick);
		super.onStart();
	}

	private void toast(String n) {

		Toast.makeText(getApplicationContext(), n, Toast.LENGTH_SHORT).show();
	}

	public void getdate() {
		// The uid sent is the stored "logname" from the "CCPC" file, or "0" when none is stored.
		SharedPreferences sharedPreferences = getSharedPreferences("CCPC",
				Context.MODE_PRIVATE);
		String logname = sharedPreferences.getString("logname", "0");

		String url = "hycllb.do";

		Map<String, String> m = new HashMap<String, String>();
		m.put("uid", logname);
		m.put("meetingId", Contentid);
		// The relative endpoint name is joined to PathAddress.HttpPath; the reply comes back
		// through onResponse, and failures through onError with a toast.
		url = PathAddress.HttpPath + url;
		OkHttpClientManager.postAsyn(url,
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
						toast("数据出现异常");

					}

					@Override
					public void onResponse(String response) {
						getgson(response);

					}
				}, m);
	}

	/**
	 * 数据封装
	 */
	private void getgson(String json) {
		// A new list is built for each reply, so rows from an earlier reply are not mixed in.
		lists = new ArrayList<MeetingContent>();
		int state = 0;
		type = 0;

		try {
			// Expected shape: an array whose first object holds int state, int type and a data
			// string that itself contains a JSON array of objects with id and name. A missing key,
			// malformed text or an empty outer array all end in the catch.
			JSONArray jsonArray = new JSONArray(json);
			JSONObject jobj = jsonArray.getJSONObject(0);
			state = jobj.getInt("state");

			String data = jobj.getString("data");
			type = jobj.getInt("type");
			JSONArray jarr = new JSONArray(data);

			for (int i = 0; i < jarr.length(); i++) {
				JSONObject ob = jarr.getJSONObject(i);
				MeetingContent m = new MeetingContent();

				m.setContentid(ob.getString("id"));
				m.setTitlename(ob.getString("name"));
				lists.add(m);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			toast("数据出现异常");
			// Returns before initAdapter, so the list keeps whatever adapter it already had.
			return;
		}
		initAdapter(lists, type, state);
	}

	/**
	 * 绑定数据
	 */
	private void initAdapter(List<MeetingContent> mc, int type, int state) {

		// Only state 1 shows rows: type 0 uses TabListAdapter and type 1 uses TabImageListAdapter.
		// Any other state shows the no-article toast, and any other type value changes nothing and
		// shows no message.
		switch (type) {
		case 0:
			if (state == 1) {
				mListview.setAdapter(new TabListAdapter(getApplicationContext(),
						mc));
			} else {
				toast("没有文章！");
			}
			break;
		case 1:
			if (state == 1) {
				mListview.setAdapter(new TabImageListAdapter(
						getApplicationContext(), mc));
			} else {
				toast("没有文章！");
			}
			break;
		}

	}

	/**
	 * 设置跳转方法
	 */
	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Tab ids map to other screens through Intent, which forwards Contentid and finishes
			// this one; ids without a case do nothing.
			switch (checkedId) {
			case R.id.tab_hycl_a:// 会议预约
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_hycl_c:
				Intent(MeetingContentHyscActivity.class);
				break;
			case R.id.tab_hycl_d:
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_hycl_e:// 请假\回顾按钮
				Intent(To_ReviewActivity.class);
				break;

			}
		};
	};

	/**
	 * Opens classn with the current Contentid and finishes this screen so tabs do not stack.
	 */
	private void Intent(Class classn) {
		Intent intent = new Intent(this, classn);
		intent.putExtra("Contentid", Contentid);
		this.startActivity(intent);
		finish();
	}

	/**
	 * 返回
	 */

	View.OnClickListener fanhuiyouye = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			fuiclick();

		}
	};
	/**
	 * 首页
	 */

	View.OnClickListener shouyedianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes a recorded inquiry screen through its static instance, resets the record to
			// "0", then opens MainActivity.
			SharedPreferences sh = getSharedPreferences("Activity",
					MODE_PRIVATE);

			String name = sh.getString("Activity", "0");

			if (name.equals("Meeting_InquiryActivity")) {
				Meeting_InquiryActivity.instance.finish();
			} else if (name.equals("File_InquiryActivity")) {
				File_InquiryActivity.instance.finish();
			}

			Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();

			Intent intent = new Intent(MeetingContentHyclActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();

		}
	};

	/**
	 * 退出按钮
	 */
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same steps as the shouye handler, ending at LoginActivity.
			SharedPreferences sh = getSharedPreferences("Activity",
					MODE_PRIVATE);

			String name = sh.getString("Activity", "0");

			if (name.equals("Meeting_InquiryActivity")) {
				Meeting_InquiryActivity.instance.finish();
			} else if (name.equals("File_InquiryActivity")) {
				File_InquiryActivity.instance.finish();
			}

			Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();

			Intent intent = new Intent(MeetingContentHyclActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();

		}
	};

	/**
	 * Returns to the screen named in the "Activity" record; for example, "MeetingListActivity"
	 * reopens MeetingListActivity and resets the record to "0". For the two inquiry screens it
	 * only finishes and leaves the record unchanged, and the shouye and tuichu handlers later read
	 * that record. Any other value, including the default "0", goes to MainActivity.
	 */
	public void fuiclick() {
		Class<?> clas = null;
		SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);

		String name = sh.getString("Activity", "0");

		if (name.equals("TodolistActivity")) {
			clas = TodolistActivity.class;
		} else if (name.equals("MeetingMainActivity")) {
			clas = MeetingMainActivity.class;
		} else if (name.equals("MeetingListActivity")) {
			clas = MeetingListActivity.class;
		} else if (name.equals("Meeting_InquiryActivity")) {
			finish();
			return;
		} else if (name.equals("File_InquiryActivity")) {
			finish();
			return;
		} else {
			clas = MainActivity.class;
		}

		Intent intent = new Intent(this, clas);

		Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		startActivity(intent);
		finish();
	}

	/**
	 * 返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key runs fuiclick before the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 共用头部按钮方法
	 * 
	 * @param view
	 */
	public void OnHead(View view) {
		// weixin and xinlang each pass a package name and a not-installed message to
		// OpenApplication.dopenapp; iv_lxyd opens File_PathActivity and keeps this screen open.
		switch (view.getId()) {
		case R.id.weixin:// 微信
			String packageName = "com.tencent.mm";
			String toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.xinlang:// 新浪微博
			String packageName_xl = "com.sina.weibo";
			String toast_xl = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName_xl,
					toast_xl);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(this, File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
