/*
 * Serves as a to-do hub that leads to notice and meeting lists and their content screens. init
 * wires the header buttons and the two "more" links. Every path starts another screen and finishes
 * this one, and the Back key, back header and home header all lead to MainActivity. The three
 * paths into meeting lists or content first record this screen's name in shared preferences.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class TodolistActivity extends Activity {
	private LinearLayout fanhui;
	private LinearLayout shouye;
	private LinearLayout tuichu;
	private LinearLayout zhengxie;
	private LinearLayout tongzhi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.todo_list);
		init();
	}

	public void init() {
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		zhengxie = (LinearLayout) findViewById(R.id.zhengxiegengduo);
		tongzhi = (LinearLayout) findViewById(R.id.tongzhigonggao);
		fanhui.setOnClickListener(fanhuiyouye);
		// Home reuses the back listener, so both land on MainActivity through fuiclick.
		shouye.setOnClickListener(fanhuiyouye);
		tuichu.setOnClickListener(tuichuclick);
		zhengxie.setOnClickListener(zhengxiegengduodianji);
		tongzhi.setOnClickListener(tongzhigonggaogengduo);

	}

	/**
	 * The notice list is opened without writing anything to preferences, unlike the three meeting
	 * and content paths.
	 */
	View.OnClickListener tongzhigonggaogengduo = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(TodolistActivity.this, Notice_ListActivity.class);
			startActivity(intent);
			TodolistActivity.this.finish();

		}
	};

	View.OnClickListener zhengxiegengduodianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "TodolistActivity");
			editor.commit();

			Intent intent = new Intent(TodolistActivity.this, MeetingListActivity.class);
			startActivity(intent);
			TodolistActivity.this.finish();

		}
	};

	/**
	 * Same record-then-open sequence as the meeting list link, leading to Notice_ContentActivity.
	 */
	public void tiaozhuanneirong(View v) {
		SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		editor.putString("Activity", "TodolistActivity");
		editor.commit();
		Intent intent = new Intent(this, Notice_ContentActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Same sequence again, leading to MeetingContentHyycActivity.
	 */
	public void zhengxieneirong(View v) {
		SharedPreferences sh = getSharedPreferences("Activity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sh.edit();
		editor.putString("Activity", "TodolistActivity");
		editor.commit();

		Intent intent = new Intent(this, MeetingContentHyycActivity.class);
		startActivity(intent);
		finish();
	}

	View.OnClickListener fanhuiyouye = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			fuiclick();

		}
	};
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Logout starts LoginActivity and finishes this screen; no stored preference is
			// cleared here.
			Intent intent = new Intent(TodolistActivity.this, LoginActivity.class);
			startActivity(intent);
			TodolistActivity.this.finish();
		}
	};

	private void fuiclick() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	// 按下返回键时返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Header routing by view id shared with the other screens: two package launches through
	 * OpenApplication.dopenapp and one File_PathActivity start.
	 */
	public void OnHead(View v){
		switch (v.getId()){
		case R.id.weixin:
			String packageName="com.tencent.mm";
			String toast="没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName, toast);
			break;
		case R.id.xinlang:
			String packageName2="com.sina.weibo";
			String toast2="没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName2, toast2);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(this,
					File_PathActivity.class);
			startActivity(intent);
			break;
		}
	}
}
