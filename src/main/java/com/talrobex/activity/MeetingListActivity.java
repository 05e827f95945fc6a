package com.talrobex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.talrobex.adapter.MeetingListAdapter;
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

public class MeetingListActivity extends Activity {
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
	 * 会议列表
	 */
	private ListView listview;
	private LinearLayout restbangzhu;
	 /**
	  * Public static reference that init sets to the latest instance; nothing here clears it.
	  */
	 public static MeetingListActivity instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// init must run before getdate, because the response path writes to listview and init is
		// where it is looked up.
		setContentView(R.layout.meeting_list);
		//初始化
		init();
		//获取数据
		getdate();
	}
	
	/**
	 * 获取数据
	 * */
	private void getdate() {
		//「CCPC」
		SharedPreferences sh=this.getSharedPreferences("CCPC", MODE_PRIVATE);
		String logname = sh.getString("logname", "0");
		Map<String , String> m=new HashMap<String, String>();
		// Sends "0" as uid when no login name is stored.
		m.put("uid", logname);
		// The request is asynchronous, so onCreate returns with an empty list and the rows appear
		// only after the response is handled.
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+"morehylb.do", new  OkHttpClientManager.ResultCallback<String>(){

			@Override
			public void onError(Request request, Exception e) {
				// Shows a toast only when the network is down; any other failure is only printed,
				// and the list stays empty.
				if (!PathAddress.isNetworkAvailable(MeetingListActivity.this)) {
					Toast.makeText(MeetingListActivity.this, "网络异常无法下载",Toast.LENGTH_LONG).show();
				} else
					e.printStackTrace();
			}

			@Override
			public void onResponse(String response) {
				System.out.println(response);
				getgson(response);
			}
		},m);
	}
	
	/**
	 * 解析JSON
	 * */
	private void getgson(String json) {
		Meeting bean=new Meeting();
		List<Meeting> list=new ArrayList<Meeting>();
		int state;
		JSONObject object;
		try {
			// Expects a JSON array whose first element holds an int "state" and a "data" value.
			// "data" is parsed as a JSON array of objects with id, name, createTime and url. For
			// example, state 1 with two such objects produces two rows.
			object = new JSONArray(json).getJSONObject(0);
			 state = object.getInt("state");
		    String data=object.getString("data");
		    // For state 0 or -1 a toast is shown and the method returns, so no adapter is set.
		    if(state==0){
		    	ToastOpen.show(getApplicationContext(), "无数据",Toast.LENGTH_SHORT);
				return;
		    }else if(state==-1){
		    	ToastOpen.show(getApplicationContext(), "数据异常",Toast.LENGTH_SHORT);
				return;
		    }
		    JSONArray array=new JSONArray(data);
		    for(int i=0;i<array.length();i++){
		    	JSONObject object2 =array.getJSONObject(i);
	            Meeting bean2=new Meeting();
	            // Each key must be present. One missing key throws JSONException, which discards
	            // the whole list and shows the "解析错误" toast.
	            bean2.setId(object2.getString("id").toString());
	            bean2.setName(object2.getString("name").toString());
	            bean2.setCreateTime(object2.getString("createTime").toString());
	            bean2.setUrl(object2.getString("url").toString());
	            list.add(bean2);
		    }
		}catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			return;
		}
		//处理数据
		ProcessingData(state,list);
	}

	private void ProcessingData(int state, List<Meeting> list) {
		// Only state 1 fills the list; any state that has no case here does nothing.
		switch (state) {
		case -1:
			Toast.makeText(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// Each response builds a new adapter, which replaces any list shown before.
			MeetingListAdapter adapter=new MeetingListAdapter(this,list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(onItemClickListener);
			break;
		}
	}
	/**
	 * 初始化
	 */
	public void init() {
		//返回上一页
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		//首页
		shouye = (LinearLayout) findViewById(R.id.shouye);
		//退出
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		//列表
		listview=(ListView)findViewById(R.id.listview);
		instance = this;
		//帮助
		restbangzhu=(LinearLayout)findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//记录上个页面
				SharedPreferences sh=getSharedPreferences("HelpActivity", MODE_PRIVATE);
				SharedPreferences.Editor editor=sh.edit();
				editor.putString("Activity", "MeetingListActivity");
				editor.commit();
				Intent intent = new Intent(MeetingListActivity.this,HelpActivity.class);
				startActivity(intent);
			}
			
		});
		//设置监听   返回上一页
		fanhui.setOnClickListener(fanhuidianji);
		//设置监听 首页
		shouye.setOnClickListener(shouyedianji);
		//设置监听  退出
		tuichu.setOnClickListener(tuichuclick);
	}

	/**
	 * listview点击事件
	 * */
	AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
			//记录上个页面
			SharedPreferences sh=getSharedPreferences("Activity", MODE_PRIVATE);
			SharedPreferences.Editor editor=sh.edit();
			editor.putString("Activity", "MeetingListActivity");
			editor.commit();
			// The meeting id is taken from the tag on the row's neirong view, not from the
			// position argument.
			TextView neirong=(TextView) v.findViewById(R.id.neirong);
			//跳转
			Intent intent=new Intent(MeetingListActivity.this,MeetingContentHyycActivity.class);
			intent.putExtra("Contentid", neirong.getTag().toString());
			startActivity(intent);
			// Finishing here means returning to this screen relies on the recorded name rather
			// than the back stack.
			finish();
			
		}
		
	};
	
	
	/**
	 * 返回
	 * */
	View.OnClickListener fanhuidianji = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}

	};
	/**
	 * 返回头部
	 * @param v
	 */
	@SuppressLint("InlinedApi")
	public void  ReturnToTop(View v){
		// Scrolls the list back to its first row.
		setListViewPos(0);
	}
	
	
	/**
	 * 返回头部
	 * @param pos
	 */
	@SuppressLint("NewApi")
	private void setListViewPos(int pos) {
		// smoothScrollToPosition exists only from API level 8 (FROYO), so older devices jump
		// straight to the row with setSelection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
		listview.smoothScrollToPosition(pos);
		} else {
		listview.setSelection(pos);
		}
		}
	
	
    /**
	 * 「返回」监听事件
	 * */
	private void fuiclick() {
		Class clas;
		SharedPreferences sh =getSharedPreferences("Activity", MODE_PRIVATE);
		final String name = sh.getString("Activity","0");
		if (name.equals("TodolistActivity")) {
			clas = TodolistActivity.class;
		} else {
			clas = MeetingMainActivity.class;
		}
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
			// Clears the recorded opener so that no later screen returns to a page that has
			// already closed.
			SharedPreferences sh =getSharedPreferences("Activity", MODE_PRIVATE);
          	SharedPreferences.Editor editor = sh.edit();
          	editor.putString("Activity", "0");
          	editor.commit();
			Intent intent2 = new Intent(MeetingListActivity.this,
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
			// Unlike the home handler, logout leaves the "Activity" record unchanged.
			Intent intent2 = new Intent(MeetingListActivity.this,
					LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};
	/**
	 * 头部按钮点击
	 * */
	public void OnHead(View v){
		// Has the signature of a layout onClick handler; nothing in this class calls it. It passes
		// a package name and a not-installed message to OpenApplication.dopenapp, or opens
		// File_PathActivity.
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
