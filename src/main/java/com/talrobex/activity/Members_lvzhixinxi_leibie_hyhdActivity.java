/*
 * Shows meeting and activity entries fetched from a server in a list, with a type spinner and a
 * date field to narrow the search. onCreate seeds today's date, builds the views, then sends two
 * asynchronous POSTs to lzxx.do: hdList for the full list and hdType for the spinner types. The
 * spinner listener stores the chosen type id in rowid, and the date picker stores its result in
 * time. The search button uses these two to choose between the full list and a searchHd query.
 * Both list queries end in getgson, which replaces the shared list and the ListView adapter, and
 * item clicks read that list to fill a detail dialog.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Lzxx_hyhd;
import com.talrobex.Entity.sprinner;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_lvzhixinxi_leibie_hyhd_Adapter;
import com.talrobex.datetime.ScreenInfo;
import com.talrobex.datetime.WheelMain;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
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

public class Members_lvzhixinxi_leibie_hyhdActivity extends Activity {

	private ListView lv;
	private Spinner sp;
	/**
	 * Replaced by getgson only on a type "1" response; item clicks index into it, so it stays null
	 * until the first successful list load.
	 */
	List<Lzxx_hyhd> list;
	/**
	 * 详细对话框中显示的文字
	 */
	private TextView content, type, ou, hdtime, jieci;

	/**
	 * Holds the most recently opened detail dialog so its close button can dismiss it.
	 */
	AlertDialog alertDialog;
	/**
	 * 选择时间
	 */
	private EditText lzxx_hyhd_et_time;
	/**
	 * String变量，用于存放选中的类型Id
	 */
	private String rowid = "";

	/**
	 * Today's date from datetime(); month is zero-based as in Calendar, so March is stored as 2.
	 * Every picker is seeded from these, not from the last pick.
	 */
	int year, month, day;
	/**
	 * Null until the picker's OK or cancel button runs; the field's initial text does not set it.
	 */
	String time;// 保存选择的时间
	/**
	 * Replaced each time the picker opens; the OK button reads from the instance created for that
	 * dialog.
	 */
	WheelMain wheelMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_lvzhixinxi_leibie_hyhd);
		// datetime must run before init, which seeds the picker with year, month and day.
		datetime();
		init();
		/**
		 * 获取下部分抓取的数据
		 */
		getdate();
		/**
		 * 获取下拉框数据
		 */
		getspinnerdate();

	}

	private void init() {
		lzxx_hyhd_et_time = (EditText) findViewById(R.id.lzxx_hyhd_et_time);
		lv = (ListView) findViewById(R.id.Lvzixinxi_leibie_hyhd_list);
		sp = (Spinner) findViewById(R.id.lzxx_type_sp);
		/**
		 * 回退的布局
		 */
		LinearLayout llfanhui = (LinearLayout) findViewById(R.id.llfanhui);
		llfanhui.setOnClickListener(onclickfanhui);
		/**
		 * 上部标题文字
		 */
		TextView top_title = (TextView) findViewById(R.id.members_title);
		top_title.setText("类别-会议·活动");
		/**
		 * 设置时间
		 */
		View timepickerview = LayoutInflater.from(this).inflate(
				R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
		wheelMain = new WheelMain(timepickerview, 1);
		wheelMain.screenheight = screenInfo.getHeight();
		wheelMain.initDateTimePicker(year, month, day);
		// The field starts out showing today's date in the picker's format, while time stays null.
		lzxx_hyhd_et_time.setText(wheelMain.getTime());
		lzxx_hyhd_et_time.setOnClickListener(nianfendianji);
		// 禁止软键盘显示
		lzxx_hyhd_et_time.setInputType(InputType.TYPE_NULL);
		// With no input type and no focus, a tap reaches the click listener and opens the picker
		// instead of a soft keyboard.
		lzxx_hyhd_et_time.setFocusable(false);
	}

	protected void onResume() {
		super.onResume();
		// The item listener is attached again on every resume; it relies on list matching the
		// adapter's rows.
		lv.setOnItemClickListener(listener);
	}

	/**
	 * 点击item，显示详细
	 */
	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			/**
			 * 点击显示，设置对话框
			 */
			alertDialog = new AlertDialog.Builder(
					Members_lvzhixinxi_leibie_hyhdActivity.this).create();
			alertDialog.setCanceledOnTouchOutside(false);
			// show() comes before setContentView so the custom layout replaces the dialog's own;
			// set earlier, it would be overwritten when the dialog is created.
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(R.layout.members_lvzhixinxi_leibie_hyhd_dialog);
			// 设置对话框关闭按钮
			ImageButton imgBtn_dialog = (ImageButton) window
					.findViewById(R.id.ibclose);
			imgBtn_dialog.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
				}
			});
			/**
			 * 显示的文字
			 */
			content = (TextView) window.findViewById(R.id.lzxx_hyhd_content);
			type = (TextView) window.findViewById(R.id.lzxx_hyhd_hdType);
			ou = (TextView) window.findViewById(R.id.lzxx_hyhd_ACTIVITY_ou);
			hdtime = (TextView) window.findViewById(R.id.lzxx_hyhd_hdTime);
			jieci = (TextView) window.findViewById(R.id.lzxx_hyhd_hdJieCi);
			/**
			 * 具体值
			 */
			content.setText(list.get(position).getContent() + "");
			type.setText(list.get(position).getHdType() + "");
			ou.setText(list.get(position).getACTIVITY_ou() + "");
			hdtime.setText(list.get(position).getHdTime() + "");
			jieci.setText(list.get(position).getHdJieCi() + "");

		}
	};

	View.OnClickListener onclickfanhui = new OnClickListener() {

		@Override
		public void onClick(View v) {
			fuiclick();
		};
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the parent screen and finishes this one, and the key is still passed on to
		// the default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 请用title的左布局点击事件
	 */
	private void fuiclick() {
		// Starts Members_lvzhixinxiActivity with a plain intent, then finishes this screen.
		Intent it = new Intent(Members_lvzhixinxi_leibie_hyhdActivity.this,
				Members_lvzhixinxiActivity.class);
		startActivity(it);
		finish();
	}

	protected void onStart() {
		// The listener is attached again on every onStart, and each call replaces the one before.
		// rowid is set only through this listener; before the spinner has loaded it is "", the
		// "no type limit" choice.
		sp.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Items are sprinner objects built in getspinnergson; the first one carries id ""
				// for the no-type-limit choice.
				sprinner sp1 = (sprinner) sp.getSelectedItem();
				rowid = sp1.getId();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		super.onStart();
	}

	View.OnClickListener nianfendianji = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// A fresh picker view is built for each tap and seeded with today's date.
			View timepickerview = LayoutInflater.from(
					Members_lvzhixinxi_leibie_hyhdActivity.this).inflate(
					R.layout.timepicker, null);
			ScreenInfo screenInfo = new ScreenInfo(
					Members_lvzhixinxi_leibie_hyhdActivity.this);
			wheelMain = new WheelMain(timepickerview, 1);
			wheelMain.screenheight = screenInfo.getHeight();
			wheelMain.initDateTimePicker(year, month, day);
			new AlertDialog.Builder(
					Members_lvzhixinxi_leibie_hyhdActivity.this)
					.setTitle("选择时间")
					.setView(timepickerview)
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// OK stores the chosen date both in time and in the field.
									time = wheelMain.getTime();
									lzxx_hyhd_et_time
											.setText(wheelMain.getTime());
								}
							})
					.setNeutralButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Cancel clears both, so the next search falls back to the
									// unfiltered list.
									lzxx_hyhd_et_time.setText("");
									time = "";
								}
							}).show();
		}
	};

	/**
	 * 初始化时间
	 */
	private void datetime() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		sDateFormat.format(date);
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

	}

	/**
	 * 搜索按钮
	 */
	public void lzxx_hyhd_select(View v) {
		// No type limit or no date gives the unfiltered list. time starts as null, is set to "" by
		// the picker's cancel button and to the chosen date by its OK button.
		if (rowid.equals("") || "".equals(time)) {
			getdate();
		} else {
			// Example: type "3" chosen and time still null: rowid is not "" and "".equals(null) is
			// false, so the filtered search runs with the field's text.
			getselectdate();
		}
	}

	/**
	 * 获取时间和下拉框数据，点击查询时，判断条件来查询，走的方法是这
	 */
	private void getselectdate() {
		SharedPreferences sp = this.getSharedPreferences("CCPC",
				Context.MODE_PRIVATE);
		// With no stored login name, the id sent is "0".
		String logname = sp.getString("logname", "0");
		Map<String, String> m = new HashMap();
		// The search time is read from the field when the search runs.
		time = lzxx_hyhd_et_time.getText().toString();
		m.put("method", "searchHd");
		m.put("uid", logname);
		m.put("tpId", rowid);
		m.put("time", time);
		OkHttpClientManager
				.postAsyn(PathAddress.HttpPath + "lzxx.do",
						new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								// onError tells a missing connection apart from any other failure
								// by checking the network state.
								if (!PathAddress
										.isNetworkAvailable(getApplicationContext())) {
									ToastOpen.show(getApplicationContext(),
											"网络异常", Toast.LENGTH_LONG);
								} else {
									e.printStackTrace();
									ToastOpen.show(getApplicationContext(),
											"数据出现异常", Toast.LENGTH_LONG);
								}
							}

							@Override
							public void onResponse(String response) {
								// Filtered results go through the same parser as the full list, so
								// they replace it in the ListView.
								getgson(response);

							}

						}, m);

	}

	/**
	 * 获取下拉框数据
	 */
	private void getspinnerdate() {
		Map<String, String> m = new HashMap();
		m.put("method", "hdType");
		OkHttpClientManager
				.postAsyn(PathAddress.HttpPath + "lzxx.do",
						new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								if (!PathAddress
										.isNetworkAvailable(getApplicationContext())) {
									ToastOpen.show(getApplicationContext(),
											"网络异常", Toast.LENGTH_LONG);
								} else {
									e.printStackTrace();
									ToastOpen.show(getApplicationContext(),
											"数据出现异常", Toast.LENGTH_LONG);
								}
							}

							@Override
							public void onResponse(String response) {
								getspinnergson(response);
							}

						}, m);

	}

	/**
	 * 解析下拉框数据
	 * 
	 * @param json
	 */
	private void getspinnergson(String json) {
		int type;
		List<sprinner> list = new ArrayList<sprinner>();
		try {
			// The response is expected to be an array whose first object has an int type and a
			// data string that itself holds a JSON array of rowId and tpName objects.
			JSONArray array1 = new JSONArray(json);
			JSONObject jsob = array1.getJSONObject(0);
			type = jsob.getInt("type");
			String data = jsob.getString("data");
			JSONArray array = new JSONArray(data);
			sprinner sps = new sprinner();
			// A leading no-type-limit entry with id "" goes in before the server types; with two
			// types returned, the spinner gets three entries.
			sps.setId("");
			sps.setValue("不限类型");
			list.add(sps);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				sprinner sp = new sprinner();
				sp.setId(object.getString("rowId"));
				sp.setValue(object.getString("tpName"));
				list.add(sp);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG).show();
			// Returning here leaves the spinner's current adapter untouched.
			return;
		}
		// The spinner field is passed in; the local list shadows the activity's list field, which
		// this method does not change.
		ProcessingData(type, list, sp);

	}

	/**
	 * 判断下拉框数据
	 * 
	 * @param type
	 */
	private void ProcessingData(int type, List<sprinner> list, Spinner sp) {
		// Only type 1 fills the spinner; any value other than -1, 0 or 1 does nothing.
		switch (type) {
		case -1:
			Toast.makeText(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case 0:
			Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			ArrayAdapter<sprinner> at = new ArrayAdapter<sprinner>(this,
					R.layout.spinner_text, list);
			at.setDropDownViewResource(R.layout.spinner_text_item);
			sp.setAdapter(at);
			break;
		}

	}

	/**
	 * 请求服务器数据
	 */
	private void getdate() {
		SharedPreferences sp = this.getSharedPreferences("CCPC",
				Context.MODE_PRIVATE);
		String logname = sp.getString("logname", "0");
		Map<String, String> m = new HashMap();
		Log.i("sun", logname);
		m.put("method", "hdList");
		// The full list is requested by login id alone, with no type or date.
		m.put("loginId", logname);
		OkHttpClientManager
				.postAsyn(PathAddress.HttpPath + "lzxx.do",
						new ResultCallback<String>() {

							@Override
							public void onError(Request request, Exception e) {
								if (!PathAddress
										.isNetworkAvailable(getApplicationContext())) {
									ToastOpen.show(getApplicationContext(),
											"网络异常", Toast.LENGTH_LONG);
								} else {
									e.printStackTrace();
									ToastOpen.show(getApplicationContext(),
											"数据出现异常", Toast.LENGTH_LONG);
								}
							}

							@Override
							public void onResponse(String response) {
								getgson(response);

							}

						}, m);

	}

	/**
	 * 解析服务器数据
	 * 
	 * @param json
	 */
	private void getgson(String json) {
		/**
		 * 去掉返回数据首尾各一个字符后再解析
		 */
		json = json.substring(1, json.length() - 1);
		Log.i("sun", json);
		Gson gson = new Gson();
		// Example: a body of the form [{...}] is reduced to {...}, and Gson maps that object to
		// one Lzxx_hyhd holding type and data; a body shorter than two characters makes substring
		// throw before parsing.
		Lzxx_hyhd lzxx_hyhd = gson.fromJson(json, Lzxx_hyhd.class);
		Log.i("sun", lzxx_hyhd.getType() + "");
		if (lzxx_hyhd.getType().equals("0")) {
			ToastOpen.show(getApplicationContext(), "没有数据", Toast.LENGTH_LONG);
			// Clearing the adapter empties the ListView, but list keeps the previous rows.
			lv.setAdapter(null);
		} else if (lzxx_hyhd.getType().equals("1")) {
			/**
			 * 返回数据成功。获取到集合，刷新列表
			 */
			list = lzxx_hyhd.getData();
			Members_lvzhixinxi_leibie_hyhd_Adapter adapter = new Members_lvzhixinxi_leibie_hyhd_Adapter(
					this, list);
			// The adapter and the item listener share this list, so click positions match the rows
			// shown.
			lv.setAdapter(adapter);
		} else if (lzxx_hyhd.getType().equals("-1")) {
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
			lv.setAdapter(null);
		}
	}

}
