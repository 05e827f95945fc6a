/*
 * Shows the meetings that match a search. onCreate wires the header buttons; setchaxuntiaojian
 * then reads typeId, year and itemName from the launching intent, and getdata posts them with the
 * stored user name to wqhgHySs.do. The reply goes to getgson, which shows a toast for state 0 or
 * -1 and otherwise turns the data array into Meeting rows. ProcessingData binds those rows to the
 * list and enables row taps, and a tapped row opens MeetingContentHyycActivity with that row's id.
 * Back, home and exit each start another screen and finish this one.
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
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Meeting_InquiryAdapter;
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

//会议查询结果列表
public class Meeting_InquiryActivity extends Activity {
	/**
	 * Set to the running activity in init; this class never sets it back to null.
	 */
	public static Meeting_InquiryActivity instance = null;
	private ListView listview;
	private LinearLayout fanhui;//返回
	private LinearLayout shouye;//主页
	private LinearLayout tuichu;//退出
	private LinearLayout restbangzhu;//帮助
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_inquiry);
		init();
		// 调用方法,设置查询条件
		setchaxuntiaojian();

		// 获取ListView对象
		listview = (ListView) findViewById(R.id.listview);
	}

	public void init() {
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		listview = (ListView) findViewById(R.id.listview);
		instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		// Saves this screen's name under key Activity in the HelpActivity preferences file, then
		// starts HelpActivity; commit writes synchronously, so the value is stored before the new
		// screen starts.
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences sh = getSharedPreferences("HelpActivity",MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "Meeting_InquiryActivity");
				editor.commit();
				Intent intent = new Intent(Meeting_InquiryActivity.this, HelpActivity.class);
				startActivity(intent);
			}
		});
		fanhui.setOnClickListener(fanhuidianji);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
	}

	/**
	 * 设置查询条件
	 * */
	private void setchaxuntiaojian() {
		Intent intent = getIntent();

		// A missing extra yields null, which goes into the request map as is.
		String typeId = intent.getStringExtra("typeId");// 查询1 2 3 4
		String year = intent.getStringExtra("year");// 查询的年份
		String itemName = intent.getStringExtra("itemName");// 查询的内容

		// 调用方法访问网络
		getdata(typeId, year, itemName);
	}

	// 访问网络获取数据
	private void getdata(String typeId, String year, String itemName) {
		SharedPreferences sharedPreferences = getSharedPreferences("CCPC",
				Context.MODE_PRIVATE);
		// Falls back to "0" when no login name has been saved.
		String logname = sharedPreferences.getString("logname", "0");

		Map<String, String> m = new HashMap<String, String>();
		m.put("uid", logname);
		m.put("typeId", typeId);// 1 2 3 4
		m.put("year", year);// 年份
		m.put("itemName", itemName);// 要查询的内容
		// The call returns at once: onCreate finishes before the reply arrives, and the list has
		// no adapter until onResponse passes the text to getgson.
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "wqhgHySs.do",
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						// Separates a lost connection from any other failure so each gets its own
						// message; only the second case logs the stack trace.
						if (!PathAddress.isNetworkAvailable(Meeting_InquiryActivity.this)) {
							Toast.makeText(Meeting_InquiryActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
						}else {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),"数据出现异常", Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onResponse(String response) {
						getgson(response);
					}
				}, m);

	}

	/**
	 * 解析数据
	 * */
	private void getgson(String json) {
		Meeting meeting = new Meeting();
		List<Meeting> list = new ArrayList<Meeting>();
		int state;
		try {
			// Expects an array whose first object holds an int state and a data string, e.g.
			// [{"state":1,"data":"[{\"id\":\"7\",\"name\":\"n\",\"url\":\"u\",\"createTime\":\"t\"}]"}];
			// data is itself JSON text and is parsed a second time below.
			JSONObject jo = new JSONArray(json).getJSONObject(0);
			state = jo.getInt("state");
			// data is read before state is tested, so a reply without a data key ends in the
			// parse-error toast even when state is 0 or -1.
			String dataString = jo.getString("data");
			
			if (state==0) {// 没有数据
				ToastOpen.show(getApplicationContext(), "无数据", Toast.LENGTH_SHORT);
				return;
			} else if (state==-1) {// 服务器或其他问题
				ToastOpen.show(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT);
				return;
			} else {// 解析
				// Every state other than 0 and -1 lands here; each element needs id, name, url and
				// createTime, or the JSONException path runs and nothing is shown.
				JSONArray ja = new JSONArray(dataString);

				for (int i = 0; i < ja.length(); i++) {
					JSONObject data = ja.getJSONObject(i);
					Meeting mt = new Meeting();
					mt.setId(data.getString("id"));
					mt.setName(data.getString("name"));
					mt.setUrl(data.getString("url"));
					mt.setCreateTime(data.getString("createTime"));
					list.add(mt);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure leaves the list untouched.
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			return;
		}
		// Reached only for states other than 0 and -1, since those return above.
		ProcessingData(state, list);
	}

	/**
	 * 判断各种情况处理数据
	 * */
	private void ProcessingData(int type, List<Meeting> list) {
		// Only state 1 binds the list, and a fresh adapter replaces any earlier one; another value
		// such as 2 falls to default and leaves the screen as it was.
		switch (type) {
		case -1:// 服务器或其他问题
			Toast.makeText(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case 0:// 没有数据
			Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
			break;
		case 1:// 正常情况
			Meeting_InquiryAdapter adpater = new Meeting_InquiryAdapter(this,list);
			listview.setAdapter(adpater);
			// listview的单击事件
			listview.setOnItemClickListener(onItemClickListener);
			break;
		default:
			break;
		}
	}

	// 点击回到顶部
	public void ReturnToTop(View view) {
		// Public with one View parameter, the form a layout onClick attribute calls; scrolls the
		// list back to its first row.
		this.setListViewPos(0);
	}

	/**
	 * 定义ListView回到第pos项
	 * **/
	private void setListViewPos(int pos) {
		// smoothScrollToPosition exists from API level 8; older devices jump straight to the row
		// with setSelection.
		if (Build.VERSION.SDK_INT >= 8) {
			listview.smoothScrollToPosition(pos);
		} else {
			listview.setSelection(pos);
		}

	}

	/**
	 * listview 条目短暂点击事件
	 * */
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Saves this screen's name under key Activity in a preferences file that is also named
			// Activity, separate from the HelpActivity file the help button writes.
			SharedPreferences sh = getSharedPreferences("Activity",MODE_PRIVATE);
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "Meeting_InquiryActivity");
			editor.commit();

			TextView textView = (TextView) view.findViewById(R.id.inquiry_neirong);
			Intent intent = new Intent(Meeting_InquiryActivity.this,MeetingContentHyycActivity.class);
			// The row's inquiry_neirong view must carry the meeting id as its tag; a row without a
			// tag would throw here.
			intent.putExtra("Contentid", textView.getTag().toString());//id
			startActivity(intent);
		}
	};

	//返回点击事件
	View.OnClickListener fanhuidianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};

	//主页点击事件
	View.OnClickListener shouyedianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Meeting_InquiryActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};

	//退出点击事件
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Exit goes to LoginActivity and finishes only this activity.
			Intent intent = new Intent(Meeting_InquiryActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};
	
	//点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	//返回上一界面
	private void fuiclick() {
		// Both the back button and the Back key end here: To_ReviewActivity is started and this
		// activity finished, so it is not left on the stack.
		Intent intent2 = new Intent(Meeting_InquiryActivity.this, To_ReviewActivity.class);
		startActivity(intent2);
		finish();
	}
	
	
	
	//头部 点击分享
	public void OnHead(View v) {
		// Each share case passes a package name and a not-installed message to
		// OpenApplication.dopenapp; iv_lxyd opens File_PathActivity without finishing this screen.
		switch (v.getId()) {
		case R.id.weixin:
			String packagename = "com.tencent.mm";
			String tishi = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packagename,
					tishi);
			break;
		case R.id.xinlang:
			String packagename1 = "com.sina.weibo";
			String tishi1 = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packagename1,
					tishi1);
			break;

		case R.id.iv_lxyd:
			Intent intent= new Intent(Meeting_InquiryActivity.this, File_PathActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
