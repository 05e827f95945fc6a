/*
 * Shows a meeting's schedule one date at a time. onCreate takes the meeting id from the Contentid
 * extra, wires the buttons and calls getdate, which posts that id with the stored user name to
 * hyyc.do. getjson stores each returned date in riqi, which keeps the order, and in riqis, which
 * maps a date to its schedule text. initView then builds one tab per date in the id_gallery strip,
 * and the list is filled with the first date's entries. Tapping a tab recolours the strip and
 * refills the list from riqis through getneirong.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Meeting_Schedule_neirong;
import com.talrobex.Method.OpenApplication;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Meeting_Schedule_listviewAdapter;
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

/***
 * 日程安排的界面
 *
 */
public class Meeting_ScheduleActivity extends Activity{
	private ListView lv;
	private LinearLayout fanhui;
	private LinearLayout shouye;
	private LinearLayout tuichu;
	
	private LinearLayout restbangzhu;
	private LayoutInflater mInflater;
	private LinearLayout mGallery;
	private String Contentid;
	
	/**
	 * Copy of riqi made in initView; its size tells the tab click handler how many gallery
	 * children to reset.
	 */
	private List<String> mImgIds;
	/**
	 * Maps a date to the raw JSON text of that date's entries; a repeated date keeps only its last
	 * text, so every tab for that date shows the same entries.
	 */
	private Map<String, String> riqis = new HashMap<String, String>();
	/**
	 * Dates in reply order, one tab each, duplicates kept.
	 */
	private List<String> riqi = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_schedule);
		Intent intent = getIntent();
		Contentid = intent.getStringExtra("Contentid");
		init();
		getdate();
	}
	/***
	 * 初始化控件
	 */
	private void init(){
		lv = (ListView) findViewById(R.id.meeting_schedule_list);
		// A disabled ListView ignores touches, so the list neither scrolls nor reacts to taps.
		lv.setEnabled(false);//不能滚动
		
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SharedPreferences sh = getSharedPreferences("HelpActivity",MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "Meeting_ScheduleActivity");
				editor.commit();
				Intent intent = new Intent(Meeting_ScheduleActivity.this, HelpActivity.class);
				startActivity(intent);
			}
		});
		//返回
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		//首页
		shouye = (LinearLayout) findViewById(R.id.shouye);
		//退出
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		
		fanhui.setOnClickListener(fanhuiyouye);
		// Home uses the same listener as back, so both go to MeetingMainActivity.
		shouye.setOnClickListener(fanhuiyouye);
		tuichu.setOnClickListener(tuichuclick);
	}
	
	private void initView() {

		mInflater = LayoutInflater.from(this);
		mGallery = (LinearLayout) findViewById(R.id.id_gallery);
		
		mImgIds = new ArrayList<String>();
		
		for (int i = 0; i < riqi.size(); i++) {
			mImgIds.add(riqi.get(i));
		}
		
		// Example: riqi ["a","b"] gives two tabs, with "a" drawn in the selected colours.
		for (int i = 0; i < mImgIds.size(); i++) {
			View view = mInflater.inflate(
					R.layout.meeting_schedule_gallery_item, mGallery, false);
			TextView img = (TextView) view
					.findViewById(R.id.gallery_item_text);
			img.setText(mImgIds.get(i));
			//默认选中第一项
			if (i == 0) {
				img.setTextColor(0xff1d57ab);
				view.findViewById(R.id.gallery_item_xian).setBackgroundColor(0xff3166b3);
			}
			// Every tab gets id 0, so the click handler works from the View it receives, not from
			// an id.
			view.setId(0);
			view.setOnClickListener(click);
			mGallery.addView(view);
		}
	}
	
	/**
	 * 点击事件
	 */
	View.OnClickListener click =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Resets every tab to the unselected colours first; this relies on the gallery's
			// children being exactly the tabs, in the order initView added them.
			for (int i = 0; i < mImgIds.size(); i++) {
				View view = mGallery.getChildAt(i);
				TextView img = (TextView) view
						.findViewById(R.id.gallery_item_text);
				img.setTextColor(0xff383838);
				view.findViewById(R.id.gallery_item_xian).setBackgroundColor(0xffffffff);
				
			}
			TextView img = (TextView) v
					.findViewById(R.id.gallery_item_text);
			//字颜色，背景颜色
			img.setTextColor(0xff1d57ab);
			v.findViewById(R.id.gallery_item_xian).setBackgroundColor(0xff3166b3);
			// Uses the tab's text as the key, so it must equal a date that getjson put into riqis.
			List<Meeting_Schedule_neirong> mm = getneirong(riqis.get(img.getText()));
			Meeting_Schedule_listviewAdapter adapter = new Meeting_Schedule_listviewAdapter(
					Meeting_ScheduleActivity.this,mm);
			lv.setAdapter(adapter);
		}
	};
	
	/***
	 * 返回
	 */
	View.OnClickListener fanhuiyouye = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			fuiclick();				
		}
	};
	/**
	 * 退出
	 */
	View.OnClickListener tuichuclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Meeting_ScheduleActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};
	/***
	 * 访问网络的方法;
	 */
	private void getdate() {
		Map<String, String> map = new HashMap<String, String>();
		// 获取用户名
		SharedPreferences sharedPreferences = getSharedPreferences("CCPC",Context.MODE_PRIVATE);
		String logname = sharedPreferences.getString("logname", "0");
		map.put("uid", logname);
		map.put("hyid", Contentid);
		// The call returns at once; the tabs and list are built only when onResponse passes the
		// reply to getjson.
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+"hyyc.do", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				if (!PathAddress.isNetworkAvailable(Meeting_ScheduleActivity.this)) {
					Toast.makeText(Meeting_ScheduleActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				}else {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),"数据出现异常", Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void onResponse(String response) {
				getjson(response);
			}
		}, map);
	}
	/**
	 * 下面是一个解析;
	 */
	private void getjson(String response) {
		
		try {
			// Expects e.g. [{"state":1,"data":"[{\"year\":\"y\",\"content\":\"[...]\"}]"}]; each
			// content is itself JSON text, kept unparsed until getneirong needs it.
			JSONObject jo = new JSONArray(response).getJSONObject(0);
			int state = jo.getInt("state");
			String data = jo.getString("data");
			switch (state) {
			case -1:
				ToastOpen.show(this, "数据出现异常", Toast.LENGTH_LONG);
				break;
			case 0:
				ToastOpen.show(this, "无数据", Toast.LENGTH_LONG);
				break;
			case 1:
				JSONArray jsonArray = new JSONArray(data);
				// riqi and riqis start empty for each activity and are only appended to here.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo1 = jsonArray.getJSONObject(i);
					String content = jo1.getString("content");
					String year = jo1.getString("year");
					riqi.add(year);
					riqis.put(year, content);
				}
				// initView runs before the empty check, so mInflater, mGallery and mImgIds exist
				// even with no dates; in that case no tab is built and only the toast shows.
				initView();
				if (riqi.size() == 0) {
					ToastOpen.show(this, "无数据", Toast.LENGTH_LONG);
					break;
				}
				// Shows the first date's entries to match the tab that initView marked as
				// selected.
				List<Meeting_Schedule_neirong> mm = getneirong(riqis.get(riqi.get(0)));
				Meeting_Schedule_listviewAdapter adapter = new Meeting_Schedule_listviewAdapter(
						Meeting_ScheduleActivity.this,mm);
				lv.setAdapter(adapter);
				break;
			default:
				break;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			ToastOpen.show(this, "数据出现异常", Toast.LENGTH_LONG);
		}
	}
	
	/***
	 * 解析某一天的日程
	 * @param kkk 日程内容
	 */
	private List<Meeting_Schedule_neirong> getneirong(String kkk){
		List<Meeting_Schedule_neirong> list = new ArrayList<Meeting_Schedule_neirong>();
		try {
			// Each element needs address, name and time; on a JSONException the list built so far
			// is returned, so entries before the bad one still show.
			JSONArray jay = new JSONArray(kkk);
			for (int i = 0; i < jay.length(); i++) {
				JSONObject jo = jay.getJSONObject(i);
				Meeting_Schedule_neirong msn = new Meeting_Schedule_neirong();
				msn.setAddress(jo.getString("address"));
				msn.setName(jo.getString("name"));
				msn.setTime(jo.getString("time"));
				list.add(msn);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	//点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fuiclick() {
		// The back button, the home button and the Back key all end here.
		Intent intent2 = new Intent(Meeting_ScheduleActivity.this, MeetingMainActivity.class);
		startActivity(intent2);
		finish();

	}

	/**
	 * 
	 * 头部点击事件
	 * 
	 */
	public void OnHead(View v) {
		// Public with one View argument, the form a layout onClick attribute calls; an id that
		// matches no case does nothing.
		switch (v.getId()) {
		case R.id.weixin:
			String packagename = "com.tencent.mm";
			String tishi = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packagename,tishi);
			break;
		case R.id.xinlang:
			String packagename1 = "com.sina.weibo";
			String tishi1 = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packagename1,tishi1);
			break;
		case R.id.iv_lxyd:
			Intent intent= new Intent(Meeting_ScheduleActivity.this, File_PathActivity.class);
			startActivity(intent);
			break;
		}
	}
	
}
