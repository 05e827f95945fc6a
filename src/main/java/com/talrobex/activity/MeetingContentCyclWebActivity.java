/*
 * Shows a web page in a WebView and sends the user on to other screens. init reads the Contentid
 * and url extras and wires the help, tab, fanhui, shouye and tuichu controls. onResume then loads
 * the url each time the screen comes back to the front. Navigation uses three private
 * SharedPreferences files: "Activity" names the screen the user came from, "ContentActivity" names
 * the list screen to return to, and "HelpActivity" receives this screen's name before help opens.
 * Each handler that leaves the page starts the target and then calls finish.
 */
package com.talrobex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class MeetingContentCyclWebActivity extends Activity {

	private WebView web;

	private String url;

	/**
	 * Set to this activity in init; being static, it holds the most recently created instance.
	 */
	public static MeetingContentCyclWebActivity instance = null;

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
	 * 上个界面id
	 */
	public String Contentid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_cycl_webview);

		this.init();

	}

	/**
	 * 添加监听
	 */
	public void init() {
		// Either extra may be absent: a missing url is caught in onResume with a toast, and a
		// missing Contentid is passed on as null to the next screen.
		Intent intent = this.getIntent();
		Contentid = intent.getStringExtra("Contentid");
		url = intent.getStringExtra("url");
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) super.findViewById(R.id.shouye);
		tuichu = (LinearLayout) super.findViewById(R.id.tuichu);
		MeetingContentCyclWebActivity.instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Commits this screen's name under "Activity" in the "HelpActivity" file before
				// starting HelpActivity; unlike the other buttons, this one leaves the page open
				// underneath.
				SharedPreferences sh = getSharedPreferences("HelpActivity",
						MODE_PRIVATE);
				Editor editor = sh.edit();
				editor.putString("Activity", "MeetingContentCyclWebActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentCyclWebActivity.this,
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
	 * Used by the tab listener: it opens classn with the current Contentid carried forward, then
	 * finishes this page so tabs replace one another instead of stacking.
	 */
	private void Intent(Class classn) {
		Intent intent = new Intent(this, classn);
		intent.putExtra("Contentid", Contentid);
		this.startActivity(intent);
		finish();
	}

	/**
	 * 加载网页
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void showopenweb(String url) {
		// Runs on every onResume, so the settings are reapplied and the page is reloaded each time
		// the screen returns.
		web = (WebView) super.findViewById(R.id.meetingcontent_cycl_web);
		web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		web.loadUrl("http://" + url);
		// 如果不设置WebViewClient，请求会跳转系统浏览器
		web.setWebViewClient(new webViewClient());

	}

	/**
	 * Keeps navigation inside this WebView: each link the page follows is loaded into the same
	 * view, and true is returned to mark it handled.
	 */
	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	protected void onResume() {
		if (url != null) {
			showopenweb(url);
		} else {
			Toast.makeText(getApplicationContext(), "有错误", Toast.LENGTH_SHORT)
					.show();
		}
		super.onResume();
	}

	/**
	 * 设置选项卡
	 */

	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each tab id opens its screen through Intent, which also closes this page; an id with
			// no case leaves the page as it is.
			switch (checkedId) {
			case R.id.tab_cyclweb_a:
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_cyclweb_b:
				Intent(MeetingContentHyclActivity.class);
				break;
			case R.id.tab_cyclweb_c:
				Intent(MeetingContentHyscActivity.class);
				break;
			case R.id.tab_cyclweb_d:
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_cyclweb_e:
				Intent(To_ReviewActivity.class);
				break;
			}
		};
	};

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
			// If the recorded origin is one of the two inquiry screens, that screen is closed
			// through its static instance so it does not stay behind MainActivity. The record is
			// then reset to "0".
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

			Intent intent = new Intent(MeetingContentCyclWebActivity.this,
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
			// Same steps as the shouye handler, ending at LoginActivity instead of MainActivity.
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

			Intent intent = new Intent(MeetingContentCyclWebActivity.this,
					LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * Goes back using the "ContentActivity" record. Only the value "MeetingContentCyclActivity"
	 * leads anywhere: it reopens that list with the current Contentid. The record is reset to "0"
	 * before leaving, so a later visit does not reuse it.
	 */
	public void fuiclick() {
		SharedPreferences sh = getSharedPreferences("ContentActivity",
				MODE_PRIVATE);

		String name = sh.getString("Activity", "0");
		Class<?> clas = null;
		if (name.equals("MeetingContentCyclActivity")) {
			clas = MeetingContentCyclActivity.class;
		}

		Editor editor = sh.edit();
		editor.putString("Activity", "0");
		editor.commit();

		// With no recorded list screen (already reset to "0") this page only closes.
		if (clas != null) {
			Intent intent = new Intent(this, clas);
			intent.putExtra("Contentid", Contentid);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 返回键
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key runs fuiclick before the default handling, so the record is read and reset
		// and the target started.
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
		// OpenApplication.dopenapp; iv_lxyd opens File_PathActivity without closing this page.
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
