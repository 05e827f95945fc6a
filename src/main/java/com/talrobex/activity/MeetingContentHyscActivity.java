/*
 * Shows the list of items for the meeting whose id arrives in the "Contentid" extra. onCreate
 * wires the views in init, then getdate posts the stored "logname" and that id to the server, and
 * getgson turns the reply into MeetingContent rows that initAdapter hands to a TabListAdapter.
 * Tapping a row records this screen in the "ContentActivity" preferences and opens
 * MeetingContentHyscWebActivity. The back, home and exit handlers share the "Activity" key of the
 * "Activity" preferences, which names the screen that led here; each reads it to pick a target and
 * resets it to "0".
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingContentHyscActivity extends Activity {
	/*
	 * 定义级变量
	 */
	private ListView mListview; // 列表组件
	/**
	 * Rebuilt from scratch on every parse in getgson and then passed to the adapter.
	 */
	private List<MeetingContent> lists; // 定义一个列表，填充数据使用
	/**
	 * Set to the live activity in init and never cleared here.
	 */
	public static MeetingContentHyscActivity instance = null;//注入类
	/**
	 * Sent as "mettingId" in the request and forwarded as the "Contentid" extra to every screen
	 * opened from here; null when the starting intent has no such extra.
	 */
	public String Contentid;  //父ID
	private RadioGroup rgs; //radioGroup组件
	private LinearLayout fanhui, shouye, tuichu,restbangzhu;
	public String hello = "hello ";


	/*
	 * activity创建的方法（non-Javadoc）
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE); //隐藏标题栏
		setContentView(R.layout.meeting_content_hysc);

		// init must come first: getdate reads Contentid, and its callback ends in initAdapter,
		// which uses mListview.
		init();
		getdate();
	}

	/*
	 * activity 初始化设置
	 */
	public void init() {
		Contentid = getIntent().getStringExtra("Contentid");
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);

		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		instance = this;
		restbangzhu=(LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//说明是那个activity打开的帮助页面
				SharedPreferences sh = getSharedPreferences("HelpActivity", Context.MODE_PRIVATE);
				// commit writes synchronously, so the caller name is stored before HelpActivity
				// starts.
				Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyscActivity");//第二个参数表示当前调用的是哪一个activity
				editor.commit();

				Intent intent= new Intent(MeetingContentHyscActivity.this,HelpActivity.class);
				startActivity(intent);
			}
		});

		rgs.setOnCheckedChangeListener(rgschecked); // 底部导航的监听事件
		fanhui.setOnClickListener(fanhuiyouye); // 返回点击事件
		shouye.setOnClickListener(shouyedianji); // 首页点击事件
		tuichu.setOnClickListener(tuichuclick); // 退出点击事件

		mListview = (ListView) findViewById(R.id.meetingcontent_hysc); // 列表控件

		mListview.setOnItemClickListener(listclick); // 添加点击事件

	}

	/*
	 * 列表单项点击事件
	 */
	AdapterView.OnItemClickListener listclick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			//记录是哪个activity打开的内容页面
			SharedPreferences sh = getSharedPreferences("ContentActivity", Context.MODE_PRIVATE);
			// MeetingContentHyscWebActivity.fuiclick reads this value to decide whether to come
			// back to this list.
			Editor editor = sh.edit();
			editor.putString("Activity", "MeetingContentHyscActivity");//第二个参数表示当前调用的是哪一个activity
			editor.commit();
			// The clid value is the tag on the row's texttitle view; a row whose tag is null
			// yields "clid=null".
			TextView vname = (TextView) view.findViewById(R.id.texttitle);
			//加载网页
			String url=PathAddress.ArticlePath+"clid="+vname.getTag();

			Intent intent = new Intent(MeetingContentHyscActivity.this,
					MeetingContentHyscWebActivity.class);
			intent.putExtra("Contentid", Contentid);//子id
			intent.putExtra("url",url);//网址列表
			startActivity(intent);
			// This list leaves the back stack; the web screen's back handler starts a fresh copy
			// of it instead.
			finish();
		}
	};

	/*
	 * 底部导航的监听事件
	 */
	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {
		@Override // 判断是哪个按钮被选中
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each listed tab opens its screen through Intent(), which also finishes this one; any
			// other checked id is ignored.
			switch (checkedId) {
			case R.id.tab_hysc_a: // 会议议程
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_hysc_b:// 会议材料
				Intent(MeetingContentHyclActivity.class);
				break;
			case R.id.tab_hysc_d:// 我的参与
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_hysc_e:// 我的评阅
				Intent(To_ReviewActivity.class);
				break;
			default:
				break;
			}
		}
	};

	// 返回
	View.OnClickListener fanhuiyouye = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	// 返回首页
	View.OnClickListener shouyedianji = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes the inquiry screen named by the marker through its static instance, resets
			// the marker to "0", and replaces this screen with MainActivity.
			SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
			String Date = sh.getString("Activity", "0");
			if (Date.equals("Meeting_InquiryActivity")) {
				// 会议查询模块方法
				Meeting_InquiryActivity.instance.finish();
			} else if (Date.equals("File_InquiryActivity")) {
				// 文件查询模块方法
				File_InquiryActivity.instance.finish();
			}
			Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent = new Intent(MeetingContentHyscActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
	// 退出
	View.OnClickListener tuichuclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same marker handling as the home button, but the target is LoginActivity.
			SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
			String Date = sh.getString("Activity", "0");
			if (Date.equals("Meeting_InquiryActivity")) {
				// 会议查询模块方法
				Meeting_InquiryActivity.instance.finish();
			} else if (Date.equals("File_InquiryActivity")) {
				// 文件查询模块方法
				File_InquiryActivity.instance.finish();
			}
			Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent = new Intent(MeetingContentHyscActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/*
	 * 提示信息的方法 （private void toast(String msg）
	 */
	private void toast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/*
	 * 会议列表网络请求
	 */
	public void getdate() {
		// 取用户的标识
		SharedPreferences sh = getSharedPreferences("CCPC", Context.MODE_PRIVATE);
		// Falls back to "0" when no user has been stored.
		String logname = sh.getString("logname", "0");
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", logname); // 用户标识
		params.put("mettingId", Contentid); // 会议Id
	 
		String POSTURL = "HySclb.do";
		// The callback runs once the request completes, so the list stays empty until getgson has
		// parsed a reply.
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + POSTURL,
				new ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						// On failure the current list is left as it is and only a toast is shown.
						e.printStackTrace();
						toast("数据出现异常");
					}
					@Override
					public void onResponse(String response) {
						getgson(response);
					}
				}, params);
	}




	/**
	 * Expects a JSON array whose first object holds an int "state" and a "data" value that itself
	 * parses as an array of objects with "id" and "name". For example,
	 * [{"state":1,"data":"[{\"id\":\"7\",\"name\":\"A\"}]"}] yields one row with id "7" and title
	 * "A".
	 */
	private void getgson(String json) {
		lists = new ArrayList<MeetingContent>();
		int state = 0;
		try {
			JSONArray arr=new JSONArray(json);
			// An empty outer array throws here and ends in the catch below, so initAdapter is
			// never called.
			JSONObject obj = arr.getJSONObject(0);// 第一步先取一级目录
			 state = obj.getInt("state");
			String data = obj.getString("data");
		 
			JSONArray datas=new JSONArray(data);
			for (int i = 0; i < datas.length(); i++) { // 添加多个数据进列表
				JSONObject data2s = datas.getJSONObject(i);
				MeetingContent mt = new MeetingContent(); 
				mt.setContentid(data2s.getString("id"));
				mt.setTitlename(data2s.getString("name")); 
				lists.add(mt);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			toast("数据出现异常");
			return;
		}
		initAdapter(lists,state);
	}

	private void initAdapter(List<MeetingContent> list,int state) {
		// State 0 shows a toast and keeps any existing adapter, 1 installs a new one, and any
		// other value does nothing.
		switch(state){
		case 0:
			toast("暂无材料！");
			break;
		case 1:
			TabListAdapter rad = new TabListAdapter(getApplicationContext(),
					list);
			mListview.setAdapter(rad);
			break;
		}

	}

	/*
	 * 界面跳转
	 */
	private void Intent(@SuppressWarnings("rawtypes") Class audioclass) {
		// Carries Contentid forward and finishes this screen, so only the target remains.
		Intent intent = new Intent(MeetingContentHyscActivity.this,
				audioclass);
		intent.putExtra("Contentid", Contentid);//子id
		startActivity(intent);
		finish();
	}

	/**
	 * 返回 上一个页面返回跟 按返回键返回到上一个不同
	 */
	public void fuiclick() {
		// Maps the marker to a screen: the three named screens are started directly, the two
		// inquiry screens just finish this one and leave the marker unchanged, and "0" or any
		// unknown value goes to MainActivity. On every path that starts a screen, the marker is
		// reset to "0".
		SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
		String Date = sh.getString("Activity", "0");
		Class<?> audioclass = null;
		if (Date.equals("TodolistActivity")) {
			audioclass = TodolistActivity.class;
		} else if (Date.equals("MeetingMainActivity")) {
			audioclass = MeetingMainActivity.class;
		} else if (Date.equals("MeetingListActivity")) {
			audioclass = MeetingListActivity.class;
		} else if (Date.equals("Meeting_InquiryActivity")) {
			finish();
			return;
		} else if (Date.equals("File_InquiryActivity")) {
			finish();
			return;
		} else {
			audioclass = MainActivity.class;
		}
		Intent intent = new Intent(MeetingContentHyscActivity.this, audioclass);
		Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		startActivity(intent);
		finish();
	}

	@Override /* 监听返回键 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs fuiclick and then still passes the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/*****************************************************************************************************************************************************
	 * 点击方法
	 *
	 */
	public void OnHead(View v) {
		// Takes a View, so it can serve as a click handler for the header buttons.
		switch (v.getId()) {
		case R.id.iv_lxyd:
			Intent intent = new Intent(this, File_PathActivity.class);
			startActivity(intent);
			break;
		case R.id.weixin:
			// 打开微信
			String appName="com.tencent.mm";
			String appInfo="没有安装微信，请下载。";
			// Hands the package name and a message text to OpenApplication.dopenapp.
			OpenApplication.dopenapp(getApplicationContext(),appName,appInfo);
			break;
		case R.id.xinlang:
			// 打开微博
			String appNames= "com.sina.weibo";
			String appInfos = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(),appNames,appInfos);
			break;
		default:
			break;
		}
	}

}
