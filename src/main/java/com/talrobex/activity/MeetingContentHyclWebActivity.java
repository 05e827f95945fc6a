/*
 * Shows one article in a WebView, using the url, Contentid and typeid extras supplied by the list
 * screen's row click. init binds views and listeners. onResume loads the page each time the screen
 * comes to the foreground, or shows an error toast when no url was passed. Back reads the
 * "Content1Activity" marker to decide whether to reopen the list screen with both ids or the other
 * content screen with Contentid only. Home, exit and tab actions behave as on the list screen.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class MeetingContentHyclWebActivity extends Activity {
	public String hello = "hello ";
	private WebView web;
	private String url;
	private RadioGroup rgs;
	private LinearLayout fanhui, shouye, tuichu, restbangzhu;
	/**
	 * Public and taken from the launching Intent; both ids are returned to the list screen on
	 * back.
	 */
	public String Contentid, typeid;
	public static MeetingContentHyclWebActivity instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_hycl_webview);
		init();
	}

	public void init() {
		Intent intent = getIntent();
		Contentid = intent.getStringExtra("Contentid");
		typeid = intent.getStringExtra("typeid");
		url = intent.getStringExtra("url");
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sh = getSharedPreferences("HelpActivity",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentHyclWebActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentHyclWebActivity.this,
						HelpActivity.class);
				startActivity(intent);

			}
		});
		rgs.setOnCheckedChangeListener(rgschecked);
		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
	}

	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {

		@SuppressWarnings("rawtypes")
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Unlike the list screen, this group also has a tab leading to
			// MeetingContentHyclActivity.
			switch (checkedId) {
			case R.id.tab_hyclweb_a:
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_hyclweb_b:
				Intent(MeetingContentHyclActivity.class);
				break;
			case R.id.tab_hyclweb_c:
				Intent(MeetingContentHyscActivity.class);
				break;
			case R.id.tab_hyclweb_d:
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_hyclweb_e:
				Intent(To_ReviewActivity.class);
				break;
			}

		}
	};

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void Intent(Class classn) {
		Intent intent = new Intent(this, classn);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);
		finish();

	}

	/**
	 * Keeps link navigation inside this WebView by loading the tapped url itself and returning
	 * true.
	 */
	private class webViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Called from onResume, so the settings are reapplied and the page reloaded on every resume.
	 * JavaScript is enabled, file access disabled and built-in zoom turned on.
	 */
	private void showopenweb(String url) {
		web = (WebView) findViewById(R.id.meetingcontent_hycl_web);
		web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(false);
		// 支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		web.loadUrl("http://" + url);// 加载网址
		// The client is attached after the first load has started; links tapped afterwards go
		// through it.
		web.setWebViewClient(new webViewClient());
	}

	/**
	 * 开始从后台进入前台显示
	 */
	protected void onResume() {
		// url is null when the screen is started without the "url" extra, and the WebView then
		// stays blank.
		if (url != null) {
			showopenweb(url);
		} else {
			Toast.makeText(getApplicationContext(), "有错误", Toast.LENGTH_SHORT)
					.show();
		}
		super.onResume();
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
	 * Two markers are recognised: MeetingContentHyclLvActivity gets both ids, and
	 * MeetingContentHyclActivity gets Contentid only. The marker is reset to "0" before starting
	 * the target, so a single back action consumes it.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void fuiclick() {
		Intent intent2 = null;
		Class clas = null;
		SharedPreferences sh = getSharedPreferences("Content1Activity",
				Activity.MODE_PRIVATE);
		String name = sh.getString("Activity", "0");
		if (name.equals("MeetingContentHyclLvActivity")) {
			clas = MeetingContentHyclLvActivity.class;
			intent2 = new Intent(this, clas);
			intent2.putExtra("Contentid", Contentid);
			intent2.putExtra("typeid", typeid);
		} else if (name.equals("MeetingContentHyclActivity")) {
			clas = MeetingContentHyclActivity.class;
			intent2 = new Intent(this, clas);
			intent2.putExtra("Contentid", Contentid);
		}
		SharedPreferences.Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		// intent2 is still null here when the stored name matches neither screen; then this
		// screen only closes.
		if (intent2 != null) {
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
			// Finishes whichever query screen the "Activity" marker names, clears the marker and
			// goes to MainActivity.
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
			Intent intent = new Intent(MeetingContentHyclWebActivity.this,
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
			Intent intent = new Intent(MeetingContentHyclWebActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * Same header actions as the list screen: two app launches through OpenApplication and one
	 * File_PathActivity start, none of which finish this screen.
	 */
	public void OnHead(View v) {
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
			Intent intent = new Intent(MeetingContentHyclWebActivity.this,
					File_PathActivity.class);
			startActivity(intent);
			break;
		}
	}
}
