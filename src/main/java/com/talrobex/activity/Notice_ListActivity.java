package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;
import com.talrobex.adapter.Notice_ListAdapter;

public class Notice_ListActivity extends Activity {

	private ListView listview;
	/**
	 * Four titles repeated five times, giving twenty rows that the adapter shows in this order.
	 */
	private String[] list = { "关于征集市政协十三届四次会议大会发言的...", "关于召开中国人民政治协商会议", "关于召开政协南京市第十三届委员会",
			"关于市政协十三届三次会议", "关于征集市政协十三届四次会议大会发言的...", "关于召开中国人民政治协商会议", "关于召开政协南京市第十三届委员会",
			"关于市政协十三届三次会议", "关于征集市政协十三届四次会议大会发言的...", "关于召开中国人民政治协商会议", "关于召开政协南京市第十三届委员会",
			"关于市政协十三届三次会议", "关于征集市政协十三届四次会议大会发言的...", "关于召开中国人民政治协商会议", "关于召开政协南京市第十三届委员会",
			"关于市政协十三届三次会议", "关于征集市政协十三届四次会议大会发言的...", "关于召开中国人民政治协商会议", "关于召开政协南京市第十三届委员会",
			"关于市政协十三届三次会议" };


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, so it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.notice_list);
		// init finds the bar buttons in the layout just set, so it must follow setContentView.
		init();
		listview = (ListView) findViewById(R.id.listview);
		Notice_ListAdapter listadapter = new Notice_ListAdapter(this, list);
		listview.setAdapter(listadapter);
		listview.setOnItemClickListener(onItemClickListener);

	}


	OnItemClickListener onItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position is not used, so every row opens the same content screen. commit writes
			// synchronously, so the name is stored before the next screen starts.
			SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);
			SharedPreferences.Editor edit = sh.edit();
			edit.putString("Activity", "Notice_ListActivity");
			edit.commit();
			Intent intent = new Intent(Notice_ListActivity.this,
					Notice_ContentActivity.class);
			startActivity(intent);
			finish();
		}

	};
	
	
	private LinearLayout shouye, fanhui, tuichu;

	public void init() {

		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		
		fanhui.setOnClickListener(fanhuidianji);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
	}
	
	OnClickListener fanhuidianji = new OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	OnClickListener shouyedianji = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Notice_ListActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
	OnClickListener tuichuclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent2 = new Intent(Notice_ListActivity.this, LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	
	private void fuiclick(){
		Intent intent2 = new Intent(Notice_ListActivity.this, TodolistActivity.class);
		startActivity(intent2);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same header dispatch as the content screen: two ids try to open an app by package name, and
	 * one opens File_PathActivity while this screen stays open.
	 */
	public void OnHead(View view) {
		Intent intent;
		String packageName;
		String toast;
		switch (view.getId()) {
		case R.id.weixin:
			packageName = "com.tencent.mm";
			toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(),packageName, toast);
			break;
		case R.id.xinlang:
			packageName = "com.sina.weibo";
			toast = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(),packageName, toast);
			break;
		case R.id.iv_lxyd:
			intent = new Intent(this, File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
