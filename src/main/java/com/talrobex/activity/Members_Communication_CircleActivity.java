/*
 * Lists the posts of the communication circle. onCreate sets the title and wires the two header
 * buttons, then getdate posts method=jlqList to jlq.do and hands the reply to getgson. getgson
 * checks the type field and turns the data array into JLQ items, which ProcessingData binds to the
 * list. The back button, the home button, the Back key and tui all return to Members_HomeActivity
 * through fuiclick.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.JLQ;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_Communication_Circle_Adapter;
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

/**
 * 会员首页----》交流圈
 *
 */
public class Members_Communication_CircleActivity extends Activity {
	private ListView lv_jlq;
	private LinearLayout llfanhui;
	private LinearLayout llshouye;
	private TextView members_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_communication_circle);
		init();
		getdate();
	}
	/**
	 * 初始化
	 */
	private void init() {
		members_title = (TextView) findViewById(R.id.members_title);
		members_title.setText("交流圈");
		llfanhui = (LinearLayout) findViewById(R.id.llfanhui);
		llshouye = (LinearLayout) findViewById(R.id.lltxlshouye);
		// Home and back share onclickfanhui, so both return to Members_HomeActivity.
		llshouye.setOnClickListener(onclickfanhui);
		llfanhui.setOnClickListener(onclickfanhui);
		
		
	}
	/**
	 * 访问网络的方法
	 */
	private void getdate() {
		Map<String, String> map = new HashMap<String, String>();
		// No user id is sent; the method name is the only parameter.
		map.put("method", "jlqList");
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "jlq.do", new OkHttpClientManager.ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// Only a lost connection shows a toast; any other failure is just logged, and the
				// list stays empty.
				if (!PathAddress.isNetworkAvailable(Members_Communication_CircleActivity.this)) {
					ToastOpen.show(Members_Communication_CircleActivity.this, "网络异常无法下载", Toast.LENGTH_LONG);
				}else {
					e.printStackTrace();
				}
			}
			@Override
			public void onResponse(String response) {
				// Prints the raw reply to standard output, which Android sends to the log.
				System.out.println(response);
				getgson(response);
			}
		}, map);
	}
	/***
	 * 解析网络返回的数据
	 */
	private void getgson(String response) {
		List<JLQ> list = new ArrayList<JLQ>();
		try {
			JSONArray jojo = new JSONArray(response);
			JSONObject jo = jojo.getJSONObject(0);
			// The status key here is type, not state, e.g. [{"type":1,"data":"[...]"}]; data is
			// JSON text and is parsed a second time below.
			int type = jo.getInt("type");
			String data = jo.getString("data");
			
			if (type==0) {
				ToastOpen.show(Members_Communication_CircleActivity.this, "无数据", Toast.LENGTH_LONG);
				return;
			}else if (type==-1) {
				ToastOpen.show(Members_Communication_CircleActivity.this, "数据异常", Toast.LENGTH_LONG);
				return;
			}else {
				// Every type other than 0 and -1 counts as success; each element must have all
				// eleven keys read below, or the parse-error toast shows.
				JSONArray ja = new JSONArray(data);
				for (int i = 0; i < ja.length(); i++) {
					JSONObject data1 = ja.getJSONObject(i);
					JLQ jlq = new JLQ();
					jlq.setRowId(data1.getString("rowId"));
					jlq.setSummary(data1.getString("summary"));
					// The reply's username key fills the name field.
					jlq.setName(data1.getString("username"));
					jlq.setF1_t(data1.getString("f1_t"));
					jlq.setF2_t(data1.getString("f2_t"));
					jlq.setF3_t(data1.getString("f3_t"));
					jlq.setF4_t(data1.getString("f4_t"));
					jlq.setF1(data1.getString("f1"));
					jlq.setF2(data1.getString("f2"));
					jlq.setF3(data1.getString("f3"));
					jlq.setF4(data1.getString("f4"));
					list.add(jlq);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastOpen.show(Members_Communication_CircleActivity.this, "解析错误", Toast.LENGTH_LONG);
			return;
		}
		ProcessingData(list);
	}
	/***
	 * 处理数据并且将数据放到适配器里面;
	 */
	private void ProcessingData(List<JLQ> list) {
		// The ListView is looked up only once data has arrived; an empty data array still binds an
		// empty adapter.
		lv_jlq = (ListView) findViewById(R.id.jiaoliuquan_lv);
		Members_Communication_Circle_Adapter ad = new Members_Communication_Circle_Adapter(Members_Communication_CircleActivity.this, list);
		lv_jlq.setAdapter(ad);
	}
	
	/**
	 * onclick 事件
	 */
	View.OnClickListener onclickfanhui = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	//点击返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen through fuiclick before the default handling runs; other keys
		// get only the default.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fuiclick() {
		Intent intent2 = new Intent(Members_Communication_CircleActivity.this, Members_HomeActivity.class);
		startActivity(intent2);
		finish();
	}
	/**
	 * 图片点击事件
	 */
	public void tui(View v) {
		// Public with one View argument so a layout onClick attribute can call it; it has the same
		// effect as the back button.
		fuiclick();
	}
}
