/*
 * Shows one meeting article in a WebView and routes the user to sibling tabs or back to the screen
 * that opened it. init reads the content id from the "Contentid" extra and the login name from the
 * "CCPC" preferences, and onResume joins both into the article address and reloads it each time
 * the screen resumes. Back, home and logout read the "Activity" preference that the opening screen
 * wrote, reset it to "0" in most cases, then start the next screen and finish this one. Changing
 * tabs passes the same content id to the sibling activity and finishes this one.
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
import com.talrobex.utli.PathAddress;

public class MeetingContentHyycActivity extends Activity {
	/**
	 * web文章内容
	 */
	private WebView web;
	/**
	 * 返回上一页
	 */
	private LinearLayout fanhui;
	/**
	 * 返回首页
	 */
	private LinearLayout shouye;
	/**
	 * 退出
	 */
	private LinearLayout tuichu;
	/**
	 * 内容id
	 */
	public String Contentid;
	/**
	 * 接口
	 */
	private String url;
	private RadioGroup rgs;
	 /**
	  * Public static reference that init sets to the most recently initialised instance; nothing
	  * in this class clears it.
	  */
	 public static MeetingContentHyycActivity instance = null;
	private LinearLayout restbangzhu;
	SharedPreferences sh;
	String logname;
	public String hello = "hello ";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.meeting_content_hyyc);
		//初始化
		init();
	}

	private void toast(String n) {
		Toast.makeText(this.getApplicationContext(), n, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 初始化
	 */
	public void init() {
		//获取传过来的id
		Contentid = this.getIntent().getStringExtra("Contentid");
		//「CCPC」 登录名
		sh = this.getSharedPreferences("CCPC", MODE_PRIVATE);
		// Falls back to "0" when no login name is stored, and that value is sent as userid in
		// onResume.
		logname = sh.getString("logname", "0");
		//返回上一页
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		//首页
		shouye = (LinearLayout) findViewById(R.id.shouye);
		//退出
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		//获取选项卡
		rgs = (RadioGroup) findViewById(R.id.tabs_rg);
		 instance = this;
		 //帮助
		restbangzhu=(LinearLayout)findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//记录上个页面
				SharedPreferences sh=getSharedPreferences("HelpActivity", MODE_PRIVATE);
				SharedPreferences.Editor editor=sh.edit();
				// Records the caller in the separate "HelpActivity" preferences, not in the
				// "Activity" record that the back, home and logout handling reads.
				editor.putString("Activity", "MeetingContentHyycActivity");
				editor.commit();
				Intent intent = new Intent(MeetingContentHyycActivity.this,HelpActivity.class);
				startActivity(intent);
			}
			
		});
		 //设置监听   选项卡
		rgs.setOnCheckedChangeListener(rgschecked);
		//设置监听   返回上一页
		fanhui.setOnClickListener(fanhuiyouye);
		//设置监听 首页
		shouye.setOnClickListener(shouyedianji);
		//设置监听  退出
		tuichu.setOnClickListener(tuichuclick);
	}

	/** 
	 * 选项卡监听事件
	 */
	RadioGroup.OnCheckedChangeListener rgschecked = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Tab a reloads the current article through onResume. Every other tab goes through the
			// Intent helper, which finishes this screen.
			switch (checkedId) {
			case R.id.tab_hyyc_a:
				 onResume(); 
				break;
			case R.id.tab_hyyc_b:
				Intent(MeetingContentHyclActivity.class);
				break;
			case R.id.tab_hyyc_c:
				Intent(MeetingContentHyscActivity.class);
				break;
			case R.id.tab_hyyc_d:
				Intent(MeetingContentCyclActivity.class); 
				break;
			case R.id.tab_hyyc_e:
				Intent(To_ReviewActivity.class);
				break;
			}
		}
	};

	/**
	 * 跳转
	 */
	private void Intent(Class classn) {
		// Forwards the same Contentid so the sibling tab shows the same meeting. Calling finish
		// keeps this screen off the back stack.
		Intent intent = new Intent(MeetingContentHyycActivity.this, classn);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);
		finish();
	}

	/**
	 * 在webview展示
	 */
	private void showopenweb(String url) {
		web = (WebView) findViewById(R.id.meetingcontent_hyyc_web);
		web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		web.loadUrl("http://"+url);// 加载需要显示的网页
		web.setWebViewClient(new webViewClient());
	}

	private class webViewClient extends WebViewClient {
		/**
		 * Always returns true, so the WebView never follows a link by itself. http and https links
		 * are loaded into the same view, and links with any other scheme or a null URL are
		 * dropped.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (isWebUrl(url)) {
				view.loadUrl(url);
			}
			return true;
		}

		private boolean isWebUrl(String url) {
			if (url == null) {
				return false;
			}
			String lower = url.trim().toLowerCase(java.util.Locale.US);
			return lower.startsWith("http://") || lower.startsWith("https://");
		}
	}
	
	 @Override
     protected void onResume() {
		 // For example, Contentid "12" and logname "0" give ArticlePath followed by
		 // "hyid=12&userid=0". If the extra was missing, the text "null" is sent as hyid.
		 String url=PathAddress.ArticlePath+"hyid="+Contentid+"&userid="+logname;
        showopenweb(url);
        super.onResume();
     }
	/**
	 * 「返回上一页」监听事件
	 * */
	View.OnClickListener fanhuiyouye = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}

	};

	public void fuiclick() {
		Class clas;
		SharedPreferences sh =getSharedPreferences("Activity", MODE_PRIVATE);
		final String name = sh.getString("Activity","0");
		if (name.equals("TodolistActivity")) {
			clas = TodolistActivity.class;
		} else if(name.equals("MeetingMainActivity")){
			clas = MeetingMainActivity.class;
		}else if(name.equals("MeetingListActivity")){
			clas = MeetingListActivity.class;
		}else if(name.equals("Meeting_InquiryActivity")){
			finish();
			return;	
		}else if(name.equals("File_InquiryActivity")){
			finish();
			return;		
		}else{
			clas = MainActivity.class;	
		}
		// The record is reset to "0" before leaving, so a later screen does not reuse this opener.
		Intent intent2 = new Intent(this, clas);
		SharedPreferences.Editor editor=sh.edit();
		editor.putString("Activity", "0");
		editor.commit();
		startActivity(intent2);
		finish();
	}
	
	/**
	 * 手机自带返回键
	 * */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back leaves this screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 「首页」监听事件
	 * */
	View.OnClickListener shouyedianji = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SharedPreferences sh =MeetingContentHyycActivity.this.getSharedPreferences("Activity", MODE_PRIVATE);
			final String name = sh.getString("Activity","0");
			// When opened from an inquiry screen, that screen is also finished through its static
			// instance, so it does not stay beneath MainActivity.
			if(name.equals("Meeting_InquiryActivity")){
				Meeting_InquiryActivity.instance.finish();
			}else if(name.equals("File_InquiryActivity")){
				File_InquiryActivity.instance.finish();
			}
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent2 = new Intent(MeetingContentHyycActivity.this,
					MainActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	
	
	
	/**
	 * 「退出」监听事件
	 * */
	View.OnClickListener tuichuclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Works like the home handler, but ends at LoginActivity.
			SharedPreferences sh =MeetingContentHyycActivity.this.getSharedPreferences("Activity", MODE_PRIVATE);
			final String name = sh.getString("Activity","0");
			if(name.equals("Meeting_InquiryActivity")){
				Meeting_InquiryActivity.instance.finish();
			}else if(name.equals("File_InquiryActivity")){
				File_InquiryActivity.instance.finish();
			}
			SharedPreferences.Editor editor = sh.edit();
			editor.putString("Activity", "0");
			editor.commit();
			Intent intent2 = new Intent(MeetingContentHyycActivity.this,
					LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	
	/**
	 * 头部按钮点击
	 * */
	public void OnHead(View v){
		// Public and taking a View, which is the signature Android requires for onClick attributes
		// in layouts; no listener in this class calls it. The first two cases pass a package name
		// and a not-installed message to OpenApplication.dopenapp.
		switch (v.getId()) {
		case R.id.weixin:
			String packageName="com.tencent.mm";
			String toast="没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName, toast);
			break;
		case R.id.xinlang:
			String packageName1="com.sina.weibo";
			String toast1="没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName1, toast1);
			break;
		case R.id.iv_lxyd:
			Intent intent=new Intent(this,File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
}
}
