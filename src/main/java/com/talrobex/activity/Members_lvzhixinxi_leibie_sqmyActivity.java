/*
 * Shows a list fetched from lzxx.do. At start it requests sqmyList; the query button requests
 * searchSqmy with the year from the time field, or sqmyList when the field is empty. The reply is
 * parsed into Lzxx_wyzj and its data is bound to the list. Tapping a row records this activity's
 * name in preferences and opens Sqmy_webActivity for that row's id. The field time carries the
 * chosen value into each request; on the first request it has not been set yet, so year goes in as
 * null.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Lzxx_wyzj;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_lvzhixinxi_leibie_sqmy_Adapter;
import com.talrobex.datetime.ScreenInfo;
import com.talrobex.datetime.WheelMain;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

//类别-社情民意, 与政协提案(Members_lvzhixinxi_leibie_jytaActivity)同样的做法
public class Members_lvzhixinxi_leibie_sqmyActivity extends Activity {
	private ListView lv;
	private EditText lzxx_sqmy_et_time;
	/**
	 * Last chosen or typed time; written by the dialog buttons and the query button, and read by
	 * getdate.
	 */
	String time;
	/**
	 * The most recent picker; newWheel replaces it each time, so the dialog's OK reads the wheels
	 * it showed.
	 */
	WheelMain wheelMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_lvzhixinxi_leibie_sqmy);
		init();
		getdate("sqmyList");
	}

	//初始化
	private void init() {
		lzxx_sqmy_et_time = (EditText) findViewById(R.id.lzxx_sqmy_et_time);
		lv = (ListView) findViewById(R.id.Lvzixinxi_leibie_sqmy_list);
		((LinearLayout) findViewById(R.id.llfanhui)).setOnClickListener(onclickfanhui);
		((TextView) findViewById(R.id.members_title)).setText("类别-社情民意");
		// A picker is built here only for its starting time text, which becomes the field's
		// initial value.
		lzxx_sqmy_et_time.setText(newWheel().getTime());
		lzxx_sqmy_et_time.setOnClickListener(nianfendianji);
		// With no input type and no focus, the keyboard never opens, so the field changes through
		// the picker dialog.
		lzxx_sqmy_et_time.setInputType(InputType.TYPE_NULL);
		lzxx_sqmy_et_time.setFocusable(false);
		lv.setOnItemClickListener(lvitem);
	}

	/**
	 * View of the latest picker; the dialog must show this one so that wheelMain reads the same
	 * wheels.
	 */
	private View newWheelView;

	/**
	 * Inflates a fresh timepicker, passes the screen height to WheelMain and starts it at today's
	 * date; both fields are overwritten, so the previous picker is dropped.
	 */
	private WheelMain newWheel() {
		Calendar calendar = Calendar.getInstance();
		newWheelView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		wheelMain = new WheelMain(newWheelView, 2);
		wheelMain.screenheight = new ScreenInfo(this).getHeight();
		wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		return wheelMain;
	}

	//back按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	//列表项点击，打开详情页
	OnItemClickListener lvitem = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SharedPreferences sh = getSharedPreferences("ContentActivity", MODE_PRIVATE);
			Editor editor = sh.edit();
			// Records this activity's name under Activity in the ContentActivity preferences
			// before leaving; commit writes it synchronously.
			editor.putString("Activity", "Members_lvzhixinxi_leibie_sqmyActivity");
			editor.commit();
			Intent intent = new Intent(Members_lvzhixinxi_leibie_sqmyActivity.this, Sqmy_webActivity.class);
			TextView rowId = (TextView) view.findViewById(R.id.lzxx_sqmy_title);
			// The title view's tag holds the row id, which is appended to PathAddress.sqmy as
			// rowId=…; this screen then finishes.
			intent.putExtra("url", PathAddress.sqmy + "rowId=" + rowId.getTag());
			startActivity(intent);
			finish();
		}
	};

	//返回键
	private void fuiclick() {
		startActivity(new Intent(this, Members_lvzhixinxiActivity.class));
		finish();
	}

	OnClickListener onclickfanhui = new OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};

	OnClickListener nianfendianji = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// A new picker for each click, because a view already attached to an earlier dialog
			// cannot be given a second parent.
			newWheel();
			new AlertDialog.Builder(Members_lvzhixinxi_leibie_sqmyActivity.this)
					.setTitle("选择时间")
					.setView(newWheelView)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							time = wheelMain.getTime();
							lzxx_sqmy_et_time.setText(time);
						}
					})
					.setNeutralButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel clears both the field and time, so the next query falls back
							// to sqmyList.
							lzxx_sqmy_et_time.setText("");
							time = "";
						}
					})
					.show();
		}
	};

	//编辑框查询按钮
	public void lzxx_sqmy_select(View v) {
		// The field's text replaces any earlier time: empty lists everything, and anything else
		// searches by that value.
		time = lzxx_sqmy_et_time.getText().toString();
		if (time.equals("")) {
			getdate("sqmyList");
		} else {
			getdate("searchSqmy");
		}
	}

	private void getdate(String method) {
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		Map<String, String> m = new HashMap<String, String>();
		m.put("method", method);
		// uid falls back to "0" when no logname was stored.
		m.put("uid", sh.getString("logname", "0"));
		m.put("year", time);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "lzxx.do", new ResultCallback<String>() {
			@Override
			public void onError(Request request, Exception e) {
				// Errors are told apart by connectivity: with no network, a network toast is
				// shown; otherwise the exception is logged and a data-error toast is shown.
				if (!PathAddress.isNetworkAvailable(getApplicationContext())) {
					ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
				} else {
					e.printStackTrace();
					ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
				}
			}

			@Override
			public void onResponse(String response) {
				getgson(response);
			}
		}, m);
	}

	// gson解析
	private void getgson(String json) {
		// The reply is an array around one object, so dropping its first and last characters
		// leaves that object, e.g. [{"type":"1","data":[…]}] becomes {"type":"1","data":[…]}.
		Lzxx_wyzj lzxx = new Gson().fromJson(json.substring(1, json.length() - 1), Lzxx_wyzj.class);
		// Any type other than "0", "1" or "-1" shows nothing and keeps the old list.
		if (lzxx.getType().equals("0")) {
			ToastOpen.show(getApplicationContext(), "没有数据", Toast.LENGTH_LONG);
		} else if (lzxx.getType().equals("1")) {
			lv.setAdapter(new Members_lvzhixinxi_leibie_sqmy_Adapter(this, lzxx.getData()));
		} else if (lzxx.getType().equals("-1")) {
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
		}
	}
}
