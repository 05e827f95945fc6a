/*
 * Shows a web page in a WebView for the address passed in the "url" extra. onCreate calls init,
 * which reads the address and binds the back header. onResume then loads the page, so it is
 * rebuilt and reloaded on each resume, and a missing extra only shows an error toast. Links stay
 * inside the view when they are http or https. Leaving by the header or the Back key goes through
 * fuiclick, which may reopen a list screen named in shared preferences before closing this one.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class Sqmy_webActivity extends Activity {

	private WebView web;
	public String hello = "hello ";
	private String url;
	private LinearLayout fanhui;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sqmy_web);
		init();
	}

	public void init() {
		url = getIntent().getStringExtra("url");
		fanhui = (LinearLayout) findViewById(R.id.returnfanhui);
		fanhui.setOnClickListener(fanhuiyouye);
	}

	/**
	 * Looks up and configures the WebView on each call, with JavaScript on and file access off,
	 * then loads the address.
	 */
	private void showopenweb(String url) {
		web = (WebView) this.findViewById(R.id.sqmy_web);
		web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 设置不允许访问文件数据
		webSettings.setAllowFileAccess(false);
		web.getSettings().setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		web.loadUrl("http://" + url);
		// The client is set right after loadUrl, before any link in the page can be followed.
		web.setWebViewClient(new webViewClient());
	}

	View.OnClickListener fanhuiyouye = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};

	// 按下返回键时返回
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onResume() {
		// url is assigned only in init, so null here means the intent had no "url" extra.
		if (url != null) {
			showopenweb(url);
		} else {
			Toast.makeText(Sqmy_webActivity.this.getApplicationContext(), "有错误", Toast.LENGTH_SHORT).show();
		}
		super.onResume();
	}

	/**
	 * The return target is chosen from the "Activity" key in the "ContentActivity" preferences.
	 * Its default is "0", which matches none of the names listed here; then this page only closes.
	 */
	public void fuiclick() {
		SharedPreferences sh = getSharedPreferences("ContentActivity",Context.MODE_PRIVATE);
		String str = sh.getString("Activity", "0");
		Class cls = null;
		if (str.equals("Social_MyFilesActivty")) {
			cls = Social_MyFilesActivty.class;
		} else if (str.equals("Members_lvzhixinxi_leibie_sqmyActivity")) {
			cls = Members_lvzhixinxi_leibie_sqmyActivity.class;
		} else if (str.equals("Members_lvzhixinxi_leibie_jytaActivity")) {
			cls = Members_lvzhixinxi_leibie_jytaActivity.class;
		}
		if (cls != null) {
			Intent intent = new Intent(this,cls);
			startActivity(intent);
		}
		Sqmy_webActivity.this.finish();
	}

	/**
	 * shouldOverrideUrlLoading always returns true, so the WebView never follows a link on its
	 * own: http and https links are loaded again in this view, and any other scheme is dropped.
	 */
	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (isWebScheme(url)) {
				view.loadUrl(url);
			}
			return true;
		}

		private boolean isWebScheme(String url) {
			// A null url gives a null scheme, which fails both comparisons; the match ignores
			// case, so "HTTPS" counts as well.
			String scheme = url == null ? null : Uri.parse(url).getScheme();
			return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
		}

	}
	/**
	 * Header routing keyed by view id, as in the sibling screens: two package launches through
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
