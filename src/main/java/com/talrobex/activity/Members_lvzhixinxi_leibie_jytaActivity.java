/*
 * Fetches the logged-in user's records from the server and shows them in a list, with a read-only
 * date field that opens a wheel picker dialog and a query button that reloads the list. onCreate
 * reads today's date, builds the views and a WheelMain seeded with that date, then posts the
 * "jytaList" request; lzxx_jyta_select posts "searchJyta" with the chosen value instead. Both
 * requests pass the response body to getgson, which strips its outer characters, parses it with
 * Gson and fills the list through a new adapter. Tapping a row stores this activity's name in the
 * "ContentActivity" preferences and opens Sqmy_webActivity for that row's id, while back or the
 * return bar goes to Members_lvzhixinxiActivity.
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
import android.util.Log;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Lzxx_jyta;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_lvzhixinxi_leibie_jyta_Adapter;
import com.talrobex.datetime.ScreenInfo;
import com.talrobex.datetime.WheelMain;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Members_lvzhixinxi_leibie_jytaActivity extends Activity{
	private ListView lv;
	private Spinner sp;
	private EditText lzxx_jyta_et_time;
	private String rowid;
	/**
	 * Null until the picker dialog is used; set to the picker value on 确定 and to the literal "" on
	 * 取消.
	 */
	String time;
	/**
	 * year, month and day are filled by datetime() before init() reads them; month is Calendar's
	 * zero-based month.
	 */
	int year;
	int month;
	int day;
	  /**
	   * Replaced with a fresh instance each time the date field is clicked.
	   */
	  WheelMain wheelMain;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_lvzhixinxi_leibie_jyta);
		// Must run before init(), which seeds the picker with year/month/day; otherwise the picker
		// would start from zeros.
		datetime();
		init();
		getdate();
	}

	//初始化
	private void init() {
		lzxx_jyta_et_time = (EditText) this.findViewById(R.id.lzxx_jyta_et_time);
		lv = (ListView) findViewById(R.id.Lvzixinxi_leibie_jyta_list);
		LinearLayout llfanhui = (LinearLayout) findViewById(R.id.llfanhui);
		llfanhui.setOnClickListener(onclickfanhui);
		TextView tx = (TextView) findViewById(R.id.members_title);
		tx.setText("类别-政协提案");
		View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		ScreenInfo screenInfo = new ScreenInfo(this);
	    // This picker is never shown; it only produces the initial text placed in the date field.
	    wheelMain = new WheelMain(timepickerview,2);
	    wheelMain.screenheight = screenInfo.getHeight();
	    wheelMain.initDateTimePicker(year,month,day);
	    // The field shows the picker's default time at start, but the time field stays null.
	    lzxx_jyta_et_time.setText(wheelMain.getTime());
		lzxx_jyta_et_time.setOnClickListener(nianfendianji);
		// No input type and no focus, so no keyboard appears and a tap only fires the
		// nianfendianji dialog.
		lzxx_jyta_et_time.setInputType(InputType.TYPE_NULL);
		lzxx_jyta_et_time.setFocusable(false); 
		lv.setOnItemClickListener(lvitem);
	}
	//back按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// fuiclick already starts the parent list and finishes this activity; the event still
			// goes on to super.
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	//列表项点击，打开详情页
	OnItemClickListener lvitem = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Records this activity's name under "Activity"; commit writes it synchronously before
			// the next activity is started.
			SharedPreferences sh = getSharedPreferences("ContentActivity", MODE_PRIVATE);
			Editor editor = sh.edit();
			editor.putString("Activity",
					"Members_lvzhixinxi_leibie_jytaActivity");
			editor.commit();
			Intent intent = new Intent(
					Members_lvzhixinxi_leibie_jytaActivity.this,
					Sqmy_webActivity.class);

			// The row id is read from the tag of the row's title view; a null tag would produce
			// "rowId=null" through string concatenation.
			TextView rowId = (TextView) view.findViewById(R.id.lzxx_jyta_title);
			String url = PathAddress.jyta+"rowId="+rowId.getTag();
			 intent.putExtra("url",url);
			startActivity(intent);
			// Finishing removes this page from the back stack, so leaving the web page does not
			// return here.
			finish();
		}

	};
	//返回键
	private void fuiclick() {
		// Starts the parent screen explicitly instead of relying on the back stack, then finishes
		// this one.
		Intent intent = new Intent(
				Members_lvzhixinxi_leibie_jytaActivity.this,
				Members_lvzhixinxiActivity.class);
		startActivity(intent);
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
			// A new picker view and WheelMain are built on every click, always seeded with today's
			// date, not the last choice.
			View timepickerview = LayoutInflater.from(
			    		Members_lvzhixinxi_leibie_jytaActivity.this).inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(Members_lvzhixinxi_leibie_jytaActivity.this);
			    wheelMain = new WheelMain(timepickerview,2);
			    wheelMain.screenheight = screenInfo.getHeight();
			    wheelMain.initDateTimePicker(year,month,day);
			    new AlertDialog.Builder(Members_lvzhixinxi_leibie_jytaActivity.this)
		        .setTitle("选择时间")
		        .setView(timepickerview)
		        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// time and the field both take the picker value, so the next query
		            	// searches with it.
		            	time = wheelMain.getTime();
		            	lzxx_jyta_et_time.setText(wheelMain.getTime());
		            }
		        })
		        .setNeutralButton("取消", new DialogInterface.OnClickListener() {

		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		            	// Clearing both makes time equal the interned literal "", so the next
		            	// query takes the getdate branch and reloads the full list.
		            	lzxx_jyta_et_time.setText("");
		            	time ="";
		            	
		            }
		        })
		        .show();
		}			
	};
	/**
	 * Reads today's year, zero-based month and day from the default Calendar.
	 */
	private void  datetime()
	{
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		formatter.format(curDate);
		Calendar calendar = Calendar.getInstance();
		  year = calendar.get(Calendar.YEAR);
		  month = calendar.get(Calendar.MONTH);
		  day = calendar.get(Calendar.DAY_OF_MONTH);		
	}
	//编辑框查询按钮
	public void lzxx_jyta_select(View v)
	{
		
		// After 取消, time is the "" literal and this goes to getdate; otherwise, including a null
		// time when the picker was never used, the field text is re-read and searched.
		if(time!="")
		{
			time=lzxx_jyta_et_time.getText().toString();
			getselectdate();
		}
		else
		{
			getdate();
		}
	}
	private void getselectdate() {
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		// Falls back to "0" as the user id when no login name is stored.
		String logname = sh.getString("logname", "0");

		Map<String, String> m = new HashMap<String, String>();

		m.put("method", "searchJyta");
		m.put("uid", logname);
		// The date field text is sent under the "year" key.
		m.put("year", time);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+"lzxx.do",
				new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						// Shows "网络异常" when there is no connection, otherwise the generic data
						// error.
						if(!PathAddress.isNetworkAvailable(getApplicationContext()))
						{
							ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
						}
						else
						{
							e.printStackTrace();
							ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
						}
						
					}

					@Override
					public void onResponse(String response) {
						// Both the search and the full list use the same parsing and display path.
						getgson(response);
					}
				}, m);	
	}
	//连接getdate
	private void getdate() {
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		String logname = sh.getString("logname", "0");

		Map<String, String> m = new HashMap<String, String>();
		Log.i("sun", logname);
		m.put("method", "jytaList");
		m.put("uid", logname);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+"lzxx.do",
				new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						if(!PathAddress.isNetworkAvailable(getApplicationContext()))
						{
							ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
						}
						else
						{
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
		// Drops the first and last character, e.g. "[{...}]" becomes "{...}"; a response shorter
		// than two characters makes substring throw.
		String s = json.substring(1, json.length() - 1);
		Log.i("sun", s);
		Gson gson = new Gson();
		// The response envelope is parsed into the same Lzxx_jyta type, whose getData holds the
		// row list.
		Lzxx_jyta lzxx = gson.fromJson(s, Lzxx_jyta.class);
		Log.i("sun", lzxx.getType() + "");
		// "0" means no data, "1" carries rows, and "-1" is a server error; any other value leaves
		// the list unchanged.
		if (lzxx.getType().equals("0")) {
			ToastOpen.show(getApplicationContext(),"没有数据",Toast.LENGTH_LONG);
		} else if (lzxx.getType().equals("1")) {
			List<Lzxx_jyta> list = lzxx.getData();
			// Each successful response gets a new adapter that replaces the list contents.
			Members_lvzhixinxi_leibie_jyta_Adapter adapter = new Members_lvzhixinxi_leibie_jyta_Adapter(
					this, list);
			lv.setAdapter(adapter);
		}
		else if(lzxx.getType().equals("-1"))
		{
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
		}
	}
}
