/*
 * Shows a list of meeting entries for the meeting id and type id passed in the launching Intent,
 * and routes the user to sibling screens. onCreate binds views and listeners in init, then getdate
 * posts uid (from the "CCPC" preferences), meetingId and typeId to the list endpoint. The async
 * response is parsed by getgson and handed to initAdapter. Navigation relies on string markers in
 * SharedPreferences: a tapped row records this screen under "Content1Activity" before opening the
 * web view, and the back path reads the marker under "ContentActivity" to decide which screen to
 * reopen. Tab, home, exit and row actions finish this screen after starting the next one.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class MeetingContentHyclLvActivity extends Activity {
	public String hello = "hello ";
	private ListView mListview;
	private RadioGroup rgs;
	private LinearLayout fanhui, shouye, tuichu, restbangzhu;
	private List<MeetingContent> lists;
	/**
	 * Public static handle assigned in init; it holds whichever instance ran init last.
	 */
	public static MeetingContentHyclLvActivity instance = null;
	/**
	 * Meeting id and type id read from the launching Intent in init; both are sent with the list
	 * request and forwarded to the web view screen on a row click.
	 */
	private String Contentid, typeid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_hycl_listview);
		init();
		// init must run first, because getdate reads Contentid and typeid and the response handler
		// writes to mListview.
		getdate();
	}

	public void init() {
		Intent intent = getIntent();
		Contentid = intent.getStringExtra("Contentid");
		typeid = intent.getStringExtra("typeid");
		mListview = (ListView) findViewById(R.id.meetingcontent_hycl_lv);
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stores this screen's name in the "HelpActivity" preferences before opening help;
				// unlike the other actions, this one does not call finish.
				SharedPreferences sh = getSharedPreferences("HelpActivity",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyclLvActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentHyclLvActivity.this,
						HelpActivity.class);
				startActivity(intent);

			}
		});
		rgs.setOnCheckedChangeListener(rgschecked);
		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
		mListview.setOnItemClickListener(listclick);
	}

	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {

		@SuppressWarnings("rawtypes")
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each tab opens its screen through Intent(Class), which passes only Contentid and
			// closes this one; an id not listed here does nothing.
			switch (checkedId) {
			case R.id.tab_hycllv_a:
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_hycllv_c:
				Intent(MeetingContentHyscActivity.class);
				break;
			case R.id.tab_hycllv_d:
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_hycllv_e:
				Intent(To_ReviewActivity.class);
				break;
			}

		}
	};

	private void toast(String n) {
		Toast.makeText(getApplicationContext(), n, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The request is posted asynchronously, so the list stays empty until onResponse or onError
	 * runs later.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void getdate() {
		String url = null;
		Map<String, String> m = null;
		Intent intent = getIntent();
		if (intent != null) {
			SharedPreferences sh = getSharedPreferences("CCPC",
					Activity.MODE_PRIVATE);
			// "0" is sent as uid when no login name has been stored.
			String logname = sh.getString("logname", "0");
			m = new HashMap<String, String>();
			m.put("uid", logname);
			m.put("meetingId", Contentid);
			m.put("typeId", typeid);
			url = "hycllb2.do";
		}
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + url,
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						e.printStackTrace();
						toast("数据出现异常");
					}

					@Override
					public void onResponse(String Response) {
						getgson(Response);

					}

				}, m);

	}

	/**
	 * Expects a JSON array whose first object carries an int "state" and a "data" value that
	 * itself parses as a JSON array of items with "id" and "name". For example, a first object
	 * with state 1 and data holding two items produces a two-element list that initAdapter shows.
	 */
	private void getgson(String json) {
		// A fresh list is built for each response, and the adapter receives this same list object.
		lists = new ArrayList<MeetingContent>();
		int state = 0;
		// Any parse failure, including an empty top-level array or a missing key, shows the error
		// toast and returns before initAdapter, so the list view keeps its previous adapter.
		try {
			JSONArray array2 = new JSONArray(json);
			JSONObject object = array2.getJSONObject(0);
			state = object.getInt("state");
			String data = object.getString("data");
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object1 = array.getJSONObject(i);
				MeetingContent meeting = new MeetingContent();
				meeting.setContentid(object1.getString("id"));
				meeting.setTitlename(object1.getString("name"));
				lists.add(meeting);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			toast("数据出现异常");
			return;
		}
		// The adapter is only set when state is 1.
		initAdapter(lists, state);

	}

	/**
	 * state 0 only shows the "no articles" toast; a state other than 0 or 1 changes nothing on
	 * screen.
	 */
	private void initAdapter(List<MeetingContent> list, int state) {
		switch (state) {
		case 0:
			toast("暂时没有文章");
			break;
		case 1:
			mListview.setAdapter(new TabListAdapter(getApplicationContext(),
					list));
			break;

		}

	}

	/**
	 * Re-reads Contentid from the launching Intent rather than using the field; typeid is not
	 * forwarded, so target screens receive only the meeting id.
	 */
	private void Intent(Class classn) {
		String Contentid = getIntent().getStringExtra("Contentid");
		Intent intent = new Intent(this, classn);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);
		finish();

	}

	/**
	 * 返回点击
	 */
	View.OnClickListener fanhuiyouye = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};

	/**
	 * Back navigation reads the marker under "ContentActivity" and resets it to "0" before
	 * starting anything. It then reopens the list's parent screen with Contentid. Because the
	 * marker is consumed here, a later back only returns to that parent if the marker has been
	 * stored again.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void fuiclick() {
		Class clas = null;
		SharedPreferences sh = getSharedPreferences("ContentActivity",
				Activity.MODE_PRIVATE);
		String name = sh.getString("Activity", "0");
		if (name.equals("MeetingContentHyclActivity")) {
			clas = MeetingContentHyclActivity.class;
		}
		SharedPreferences.Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		// When the stored name is not MeetingContentHyclActivity (e.g. already reset to "0"),
		// this screen only closes.
		if (clas != null) {
			Intent intent2 = new Intent(this, clas);
			intent2.putExtra("Contentid", Contentid);
			startActivity(intent2);
		}
		finish();
	}

	/**
	 * 手机上的返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 首页点击
	 */
	View.OnClickListener shouyedianji = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Finishes one of two query screens through their static instance handles, chosen by
			// the "Activity" preferences marker, then clears the marker and opens MainActivity.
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
			Intent intent = new Intent(MeetingContentHyclLvActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * 退出点击
	 */
	View.OnClickListener tuichuclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same cleanup as the home button, but this action ends on LoginActivity.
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
			Intent intent = new Intent(MeetingContentHyclLvActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * 列表点击监听
	 */
	AdapterView.OnItemClickListener listclick = new AdapterView.OnItemClickListener() {
		@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Marks this list as the origin in "Content1Activity"; the web screen's back handler
			// reads this key to return here with Contentid and typeid.
			SharedPreferences sh = getSharedPreferences("Content1Activity",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "MeetingContentHyclLvActivity");
			editor.commit();
			// The article id is the tag on the row's texttitle view, not the list position; a row
			// with no tag yields "clid=null" in the url.
			TextView tag = (TextView) view.findViewById(R.id.texttitle);

			String url = PathAddress.ArticlePath + "clid=" + tag.getTag();
			Intent in = new Intent(MeetingContentHyclLvActivity.this,
					MeetingContentHyclWebActivity.class);
			in.putExtra("url", url);
			in.putExtra("Contentid", MeetingContentHyclLvActivity.this.Contentid);
			in.putExtra("typeid", MeetingContentHyclLvActivity.this.typeid);
			startActivity(in);
			finish();

		}
	};

	/**
	 * 头部图标点击：打开微信、微博或文件路径页面
	 */
	public void OnHead(View v) {
		// Dispatches on the tapped view id. The two app icons call OpenApplication.dopenapp with a
		// package name and a not-installed message. The third icon opens File_PathActivity without
		// finishing this screen.
		String toast, packageName;
		switch (v.getId()) {
		case R.id.weixin:
			packageName = "com.tencent.mm";
			toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.xinlang:
			packageName = "com.sina.weibo";
			toast = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(MeetingContentHyclLvActivity.this,
					File_PathActivity.class);
			startActivity(intent);
			break;
		}

	}
}
