/*
 * Shows a notice page in a WebView that starts at a fixed web address, under a bar of back, home
 * and exit buttons. Leaving by back reads the "Activity" entry of the "Activity" preferences to
 * choose the screen to return to. It then resets that entry to "0". The hardware back key first
 * walks the WebView's own history and leaves the screen only when there is nothing left to go back
 * to.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class Notice_ContentActivity extends Activity {

	private WebView web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_content);
		init();
	}

	private LinearLayout shouye, fanhui, tuichu;

	/**
	 * Must run after setContentView because every view is looked up in that layout.
	 */
	public void init() {

		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);

		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);

		web = (WebView) findViewById(R.id.web);

		web.getSettings().setJavaScriptEnabled(true);
		web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		web.loadUrl("http://www.hao123.com");
		web.setWebViewClient(new HelloWebViewClient());
	}

	OnClickListener fanhuiyouye = new OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	OnClickListener shouyedianji = new OnClickListener() {
		@Override
		public void onClick(View v) {
			SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);
			SharedPreferences.Editor edit = sh.edit();
			// With the stored screen reset to "0", a later back from this screen falls through to
			// MainActivity.
			edit.putString("Activity", "0");
			edit.commit();
			Intent intent = new Intent(Notice_ContentActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
	OnClickListener tuichuclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent2 = new Intent(Notice_ContentActivity.this, LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	/**
	 * Maps the stored name to a screen. For example, after Notice_ListActivity stored its own
	 * name, back reopens that list. Any value other than the two names, including the default "0",
	 * returns to MainActivity.
	 */
	private void fuiclick() {

		SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);
		String acti = sh.getString("Activity", "0");
		Class clas;
		if (acti.equals("TodolistActivity")) {
			clas = TodolistActivity.class;
		} else if (acti.equals("Notice_ListActivity")) {
			clas = Notice_ListActivity.class;
		} else {
			clas = MainActivity.class;
		}
		Intent intent2 = new Intent(Notice_ContentActivity.this, clas);
		SharedPreferences.Editor edit = sh.edit();
		edit.putString("Activity", "0");
		edit.commit();
		startActivity(intent2);
		finish();
	}
	/**
	 * sendKeyDownUpSync waits for the key to be handled and may not be called on the main thread,
	 * so it runs on a new thread; a failure is only logged.
	 */
	public void dofan(View v) {
		Thread thread = new Thread() {

			@Override
			public void run() {
				try {
					Instrumentation inst = new Instrumentation();
					inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
				} catch (Exception e) {
					Log.e("Exception when sendKeyDownUpSync", e.toString());
				}
			}

		};

		thread.start();
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// With history, back steps one page and consumes the key; without it, the view is
			// destroyed and the previous screen opened.
			if (web.canGoBack()) {
				web.goBack();
				return true;
			} else {
				web.removeAllViews();
				web.destroy();
				fuiclick();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Picks the action by the tapped view's id: two ids pass a package name and a message to
	 * OpenApplication.dopenapp, and one opens File_PathActivity without finishing this screen.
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
