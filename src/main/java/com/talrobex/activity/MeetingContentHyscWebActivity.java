/*
 * Shows a single item's web page in a WebView, with the same bottom tabs and header buttons as the
 * item list. init reads the "Contentid" and "url" extras and wires the listeners, and onResume
 * then loads the page through showopenweb on every resume, or shows a toast when no URL was
 * passed. Back navigation reads the "ContentActivity" marker that the list screen wrote before
 * opening this page, returns to that list with the same Contentid, and resets the marker to "0".
 * The home and exit buttons use the shared "Activity" marker, as the list screen does.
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

public class MeetingContentHyscWebActivity extends Activity{
	private LinearLayout fanhui,shouye,tuichu,restbangzhu; // 返回按钮
	private String  url;
	public String Contentid;
	/**
	 * Set to the live activity in init.
	 */
	public static MeetingContentHyscWebActivity instance = null;//注入类
	private RadioGroup rgs;  //radioGroup组件
	public String hello = "hello ";
	private WebView  web;

	// 页面初始化
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature (Window.FEATURE_NO_TITLE); //隐藏标题栏
		setContentView(R.layout.meeting_content_hysc_webview);	
		init();
	}
	
    /**
     * 初始化
     */
	public void init(){
		Intent intent=  getIntent();
		Contentid= intent.getStringExtra("Contentid");
		// Left null when the extra is missing; onResume checks for this before loading.
		url=intent.getStringExtra("url");
		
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
					SharedPreferences sh = getSharedPreferences("HelpActivity", MODE_PRIVATE);
					Editor editor = sh.edit();
					editor.putString("Activity", "MeetingContentHyscWebActivity");//第二个参数表示当前调用的是哪一个activity
					editor.commit();
				 
				 Intent intent= new Intent(MeetingContentHyscWebActivity.this,HelpActivity.class);
				 startActivity(intent);
				}
			});
		
		rgs.setOnCheckedChangeListener(rgschecked);   // 底部导航的监听事件
		 fanhui.setOnClickListener(fanhuiyouye); // 返回点击事件
		 shouye.setOnClickListener(shouyedianji); //首页点击事件
		 tuichu.setOnClickListener(tuichuclick); //退出点击事件
		  
	}
	

	/*
	 *  底部导航的监听事件
	 */
	RadioGroup.OnCheckedChangeListener rgschecked=  new RadioGroup.OnCheckedChangeListener() {
		@Override // 判断是哪个按钮被选中
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Unlike the list screen, tab_hyscweb_c leads back to MeetingContentHyscActivity.
			switch (checkedId) {
			case R.id.tab_hyscweb_a: // 会议议程
				Intent(MeetingContentHyycActivity.class);
				break;
			case R.id.tab_hyscweb_b:// 会议材料
				Intent(MeetingContentHyclActivity.class);
				break;
			case R.id.tab_hyscweb_c:  // 会议参与
				Intent(MeetingContentHyscActivity.class);
				break;
			
			case R.id.tab_hyscweb_d:// 我的参与
				Intent(MeetingContentCyclActivity.class);
				break;
			case R.id.tab_hyscweb_e:// 我的评阅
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
				// Closes the inquiry screen named by the marker, resets the marker to "0", and
				// opens MainActivity.
				SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);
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
				Intent intent = new Intent(MeetingContentHyscWebActivity.this,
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
				SharedPreferences sh = getSharedPreferences("Activity", MODE_PRIVATE);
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
				Intent intent = new Intent(MeetingContentHyscWebActivity.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
			}
		};

	
	/**
	 *  界面跳转 
	 */
   
     private void Intent(@SuppressWarnings("rawtypes") Class audioclass) {

		// Forwards Contentid and finishes this page, so only the target remains.
		Intent intent = new Intent(MeetingContentHyscWebActivity.this,
				audioclass);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);

		finish();
	}
     //加载网页
 	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
 	/*
	 * 展示webview
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "SdCardPath" })
	private void showopenweb(String url) {
	 
		// Runs on every onResume, so the page is reloaded each time the user comes back to this
		// screen.
		web = (WebView) findViewById(R.id.meetingcontent_hysc_web);
		web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings =web.getSettings();
		 webSettings.setJavaScriptEnabled(true);
		 webSettings.setAllowFileAccess(true);
	     webSettings.setBuiltInZoomControls(true);   
	     webSettings.setAllowFileAccess(true);
	     webSettings.setBuiltInZoomControls(true);
	     webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
	     web.loadUrl("http://"+url); 
	     // The client is attached after the first load starts, and it takes effect for links
	     // followed afterwards.
	     web.setWebViewClient(new webViewClient());
	}
	
	
	
	@Override
	protected void onResume() {
		if(url!=null){
			showopenweb(url);
		}else{
			Toast.makeText(getApplicationContext(), "有错误", Toast.LENGTH_SHORT).show();
		}
		super.onResume();
	}
	
	//点击返回按钮
   public void fuiclick(){
	// Only the value "MeetingContentHyscActivity" has a target. For example, after a row tap wrote
	// that value, back starts the list with the same Contentid; the reset to "0" means a second
	// back from a later page only closes it.
	SharedPreferences sh = getSharedPreferences("ContentActivity", MODE_PRIVATE);
	String Date = sh.getString("Activity", "0");
	Class<?> cls=null;
	// 取Date(Data中放的activity的名称)
	if(Date.equals("MeetingContentHyscActivity")){
		cls = MeetingContentHyscActivity.class;
	}
	Editor editor = sh.edit();
	editor.putString("Activity", "0");
	editor.commit();
	// 没有记录的列表页（已重置为"0"）时只关闭本页
	if(cls!=null){
		Intent intent = new Intent(MeetingContentHyscWebActivity.this,
				cls);
		intent.putExtra("Contentid", Contentid);
		startActivity(intent);
	}
	// This page is finished on every path, whether or not a list was started.
	finish();
   }
   
   

	@Override /*监听返回键*/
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
		// Same header actions as the list screen.
		switch (v.getId()) {
		case R.id.iv_lxyd:
			// 离线阅读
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
