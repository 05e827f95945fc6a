/*
 * Lets the user pick filters and then search either meetings or files. onCreate calls init to bind
 * views and listeners, then datetime to store today's date for the picker. It then sends two
 * asynchronous POSTs; their responses fill the meeting-type and file-type spinners through getgson
 * and ProcessingData. The year field is filled only through a date-wheel dialog. Each search
 * button starts its inquiry screen with the chosen type id and typed text as extras and closes
 * this one; the back, home and logout headers likewise start another screen and finish.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.talrobex.Entity.sprinner;
import com.talrobex.Method.OpenApplication;
import com.talrobex.R;
import com.talrobex.datetime.ScreenInfo;
import com.talrobex.datetime.WheelMain;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class To_ReviewActivity extends Activity {
	/**
	 * Assigned the latest created instance in init and never cleared in this class.
	 */
	public static To_ReviewActivity instance = null;// 关闭该页面
	private LinearLayout fanhui;
	private LinearLayout shouye;
	private LinearLayout tuichu;
	private LinearLayout restbangzhu;

	private Spinner sp_huiyileixing;// 会议类型选项
	private EditText et_huiyinianfen;// 会议年份
	private EditText et_huiyimingchen;// 会议名称

	private Spinner sp_wenjianleixing;// 文件类型选项
	private EditText et_wenjianming;// 文件名称
	/**
	 * Today's year, month and day from datetime; all three seed the date wheel each time it opens.
	 */
	int year;
	int month;
	int day;
	/**
	 * Replaced on every year-field click, so the confirm button reads the wheel of the dialog it
	 * belongs to.
	 */
	WheelMain wheelMain;

	View.OnClickListener nianfendianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A new picker view and WheelMain are built on each click, given the screen height
			// from ScreenInfo, and seeded with the stored date.
			View timepickerview = LayoutInflater.from(To_ReviewActivity.this).inflate(R.layout.timepicker, null);
			// 获取手机的高度
			ScreenInfo screenInfo = new ScreenInfo(To_ReviewActivity.this);
			wheelMain = new WheelMain(timepickerview, 1);
			wheelMain.screenheight = screenInfo.getHeight();
			wheelMain.initDateTimePicker(year, month, day);
			new AlertDialog.Builder(To_ReviewActivity.this).setTitle("选择时间").setView(timepickerview)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Only the confirm button writes back; dismissing the dialog keeps the
							// field's previous text.
							et_huiyinianfen.setText(wheelMain.getTime());// 将获得的日期添加到文本框

						}
					}).show();
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.to_review);
		init();
		datetime();
		gethuiyileixingdate();
		getwenjianleixingdate();
	}

	public void init() {
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		sp_huiyileixing = (Spinner) findViewById(R.id.huiyileixing);
		et_huiyinianfen = (EditText) findViewById(R.id.huiyinianfen);
		et_huiyimingchen = (EditText) findViewById(R.id.huiyimingchen);
		sp_wenjianleixing = (Spinner) findViewById(R.id.wenjianleixing);
		et_wenjianming = (EditText) findViewById(R.id.wenjianming);
		instance = this;
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes this screen's name under key Activity in the HelpActivity preferences
				// before opening HelpActivity; commit writes synchronously, so the value is stored
				// before the next screen starts.
				SharedPreferences sh = getSharedPreferences("HelpActivity", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				editor.putString("Activity", "To_ReviewActivity");
				editor.commit();
				Intent intent = new Intent(To_ReviewActivity.this, HelpActivity.class);
				startActivity(intent);
			}
		});

		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);

		et_huiyinianfen.setOnClickListener(nianfendianji);
		// With no input type and no focus the field never raises a keyboard; taps reach the click
		// listener, which is the only way text gets in.
		et_huiyinianfen.setInputType(InputType.TYPE_NULL);
		et_huiyinianfen.setFocusable(false);

	}

	private void datetime() {
		@SuppressWarnings("unused")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		@SuppressWarnings("unused")
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		@SuppressWarnings("unused")
		String Time = formatter.format(curDate);
		// 获取系统的日期
		Calendar c= Calendar.getInstance();
		// Calendar.MONTH is zero-based, so in March month is 2.
		year=c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	// ------------------文件类型-----------------
	private void getwenjianleixingdate() {
		Map<String, String> m = new HashMap<String, String>();
		// Sends an empty parameter map; a successful response is parsed by getgson into the
		// file-type spinner.
		String url = PathAddress.HttpPath + "wqhgWjType.do";// 拼接网络服务资源路径
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				// Network availability is checked only after a failure, to tell an offline device
				// apart from a server or data error.
				if (!PathAddress.isNetworkAvailable(To_ReviewActivity.this)) {
					Toast.makeText(To_ReviewActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				} else {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onResponse(String response) {
				getgson(response, sp_wenjianleixing);

			}

		}, m);

	}

	// ------------------会议类型-----------------
	private void gethuiyileixingdate() {
		Map<String, String> m = new HashMap<String, String>();
		// Same request pattern as the file types, against the meeting-type endpoint, filling
		// sp_huiyileixing.
		String url = PathAddress.HttpPath + "wqhgHyType.do";// 拼接网络服务资源路径
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
				if (!PathAddress.isNetworkAvailable(To_ReviewActivity.this)) {
					Toast.makeText(To_ReviewActivity.this, "网络异常无法下载", Toast.LENGTH_LONG).show();
				} else {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onResponse(String response) {
				getgson(response, sp_huiyileixing);

			}

		}, m);

	}

	// --------------------------解析数据----------------------------------
	private void getgson(String result, Spinner sp) {

		String data;
		int state;
		List<sprinner> list = new ArrayList<sprinner>();
		try {
			// Expects an array whose first object carries an int "state" and a "data" value, which
			// is parsed again as an array of objects with "id" and "name". For
			// [{"state":1,"data":"[{\"id\":\"7\",\"name\":\"A\"}]"}] the list becomes the any-type
			// entry with id "" followed by A with id "7".
			JSONArray arr = new JSONArray(result);
			JSONObject dic = arr.getJSONObject(0);
			state = dic.getInt("state");
			data = dic.getString("data");
			JSONArray arry = new JSONArray(data);
			// The any-type entry is added before the server entries, so it is the default
			// selection and yields an empty typeId.
			sprinner spo = new sprinner();
			spo.setId("");
			spo.setValue("不限类型");
			list.add(spo);
			for (int i = 0; i < arry.length(); i++) {
				JSONObject dicu = arry.getJSONObject(i);
				sprinner spi = new sprinner();
				spi.setId(dicu.getString("id"));
				spi.setValue(dicu.getString("name"));
				list.add(spi);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(To_ReviewActivity.this.getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			// After a parse failure the spinner gets no adapter, so getSelectedItem returns null
			// later and the search runs without a type filter.
			return;
		}
		// Only the file-type spinner gets one more fixed entry with a hard-coded id, placed after
		// all server entries.
		if (sp.getId() == R.id.wenjianleixing) {
			sprinner spw = new sprinner();
			spw.setId("11e3-5445-db3ef634-b605-97bfdb677bc3");
			spw.setValue("文件材料");
			list.add(spw);
		}
		// The built list is used only if state is 1; for any other state ProcessingData discards
		// it.
		ProcessingData(state, list, sp);

	}

	// ---------------------------数据处理
	// ---------------------------------------------------------------------------
	private void ProcessingData(int state, List<sprinner> list, Spinner sp) {
		// Only state 1 installs the adapter; -1 and 0 show a toast, and any other value is ignored
		// silently. ArrayAdapter displays each item's toString() as its text.
		switch (state) {
		case -1:
			Toast.makeText(To_ReviewActivity.this.getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(To_ReviewActivity.this.getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			ArrayAdapter<sprinner> aa = new ArrayAdapter<sprinner>(To_ReviewActivity.this,
					android.R.layout.simple_spinner_item, list);
			// 设置样式
			aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// 加载适配器
			sp.setAdapter(aa);
			break;
		}

	}

	/**
	 * The back header and the Back key share fuiclick, which opens MeetingMainActivity rather than
	 * returning to the screen that came before.
	 */
	View.OnClickListener fanhuiyouye = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	View.OnClickListener shouyedianji = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Home and logout each start their target screen and finish this one.
			Intent intent = new Intent(To_ReviewActivity.this, MainActivity.class);
			startActivity(intent);
			To_ReviewActivity.this.finish();
		}
	};
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(To_ReviewActivity.this, LoginActivity.class);
			startActivity(intent);
			To_ReviewActivity.this.finish();
		}
	};

	/**
	 * Passes typeId, year and itemName as strings; year is whatever the picker wrote, or empty if
	 * it was never used. This screen finishes right after the start.
	 */
	public void huiyisousuo(View v) {
		Intent intent = new Intent(this, Meeting_InquiryActivity.class);
		Map<String, String> m = new HashMap<String, String>();
		// The selected item's id becomes the type filter. An empty id means all types, as does a
		// spinner whose types never arrived.
		sprinner sp1 = (sprinner) sp_huiyileixing.getSelectedItem();
		intent.putExtra("typeId", sp1 == null ? "" : sp1.getId());
		intent.putExtra("year", et_huiyinianfen.getText().toString());
		intent.putExtra("itemName", et_huiyimingchen.getText().toString());
		startActivity(intent);
		this.finish();
	}

	/**
	 * Like the meeting search but sends no year extra; typeId follows the same rule that an empty
	 * id means any type.
	 */
	public void wenjiansousuo(View v) {
		Intent intent = new Intent(this, File_InquiryActivity.class);
		sprinner sp2 = (sprinner) sp_wenjianleixing.getSelectedItem();
		intent.putExtra("typeId", sp2 == null ? "" : sp2.getId());
		intent.putExtra("itemName", et_wenjianming.getText().toString());
		startActivity(intent);
		this.finish();
	}

	private void fuiclick() {
		Intent intent = new Intent(this, MeetingMainActivity.class);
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
 * Header routing by view id as in the sibling screens; ids not listed are ignored.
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
