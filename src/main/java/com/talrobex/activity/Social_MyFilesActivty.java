/*
 * Shows the user's files in a list filtered by one of three tabs and loads each tab's entries from
 * the server. A tap highlights its tab, resets the other two and calls getdate with a state code:
 * "2" for the first tab, which also loads on create, and "0" and "1" for the others. getdate posts
 * the user id kept in the "CCPC" preferences together with that code. getgson turns the reply into
 * list rows or a message. The shown field lets only the reply for the latest tab reach the list.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Myfiles;
import com.talrobex.Method.OpenApplication;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Social_Myfiles_Adapter;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Social_MyFilesActivty extends Activity {
	private ListView lv;
	private TextView tvall, tvuncommitted, tvsubmit;
	/**
	 * Set to the newest instance in init and never cleared here.
	 */
	public static Social_MyFilesActivty instance = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.social_myfiles);
		init();
		getdate("2");
	}

	private void init() {
		tvall = (TextView) findViewById(R.id.myfiles_tvall);
		tvuncommitted = (TextView) findViewById(R.id.myfiles_tvuncommitted);
		tvsubmit = (TextView) findViewById(R.id.myfiles_tvsubmitted);
		lv = (ListView) findViewById(R.id.myfiles_lv);
		instance = this;
		
		restbangzhu = (LinearLayout) findViewById(R.id.restbangzhu);
		restbangzhu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Records this screen's name in the "HelpActivity" preferences before opening
				// help. Unlike the bar buttons this does not finish, so this screen stays below
				// help.
				SharedPreferences sh = getSharedPreferences("HelpActivity", MODE_PRIVATE);
				SharedPreferences.Editor edit = sh.edit();
				edit.putString("Activity", "Social_MyFilesActivty");
				edit.commit();
				Intent intent = new Intent(Social_MyFilesActivty.this,
						HelpActivity.class);
				startActivity(intent);
			}
		});
		
		fanhui = (LinearLayout) findViewById(R.id.fanhui);
		shouye = (LinearLayout) findViewById(R.id.shouye);
		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		fanhui.setOnClickListener(fanhuiyouye);
		shouye.setOnClickListener(shouyedianji);
		tuichu.setOnClickListener(tuichuclick);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Listeners are set again on every start; setOnClickListener replaces the earlier one, so
		// they never pile up.
		tvall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tvall.setTextColor(Color.WHITE);
				tvuncommitted.setTextColor(Color.BLACK);
				tvsubmit.setTextColor(Color.BLACK);
				tvuncommitted.setBackgroundResource(R.color.white);
				tvsubmit.setBackgroundResource(R.color.white);
				// The selected tab gets white text on the tab image; the other two go back to
				// black text on white.
				tvall.setBackgroundResource(R.mipmap.pand_social_myfiles_all);
				getdate("2");
			}
		});

		tvuncommitted.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tvuncommitted.setTextColor(Color.WHITE);
				tvall.setTextColor(Color.BLACK);
				tvsubmit.setTextColor(Color.BLACK);
				tvall.setBackgroundResource(R.color.white);
				tvsubmit.setBackgroundResource(R.color.white);
				tvuncommitted
						.setBackgroundResource(R.mipmap.pand_social_myfiles_all);
				getdate("0");
			}
		});

		tvsubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tvsubmit.setTextColor(Color.WHITE);
				tvall.setTextColor(Color.BLACK);
				tvuncommitted.setTextColor(Color.BLACK);
				tvall.setBackgroundResource(R.color.white);
				tvuncommitted.setBackgroundResource(R.color.white);
				tvsubmit.setBackgroundResource(R.mipmap.pand_social_myfiles_all);
				getdate("1");
			}
		});
	}
	/**
	 * The state code of the tab last asked for; an answer for any other tab arrives late and is
	 * dropped.
	 */
	private String shown;

	private void getdate(final String num) {
		// Recorded before the request goes out. Tap the "0" tab and then the "1" tab before the
		// first reply: when the "0" reply arrives, shown is "1", num.equals(shown) fails, and that
		// reply is ignored.
		shown = num;
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		// When no "logname" is stored, the request sends "0" as the user id.
		String log = sh.getString("logname", "0");

		Map<String, String> params = new HashMap<String, String>();
		Log.i("sun", log);
		params.put("method", "sqmy");
		params.put("uid", log);
		params.put("state", num);

		// The request is asynchronous: getdate returns at once and one of the two callbacks
		// handles the result later.
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "lzxx.do",
				new ResultCallback<String>() {

					@Override
					public void onError(Request arg0, Exception e) {

						// A failure counts as a network problem when no network is available;
						// otherwise the stack trace is printed and a data error is shown.
						if (!PathAddress.isNetworkAvailable(getApplicationContext())) {
							ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
						}
					}

					@Override
					public void onResponse(String arg0) {
						if (num.equals(shown)) {
							getgson(arg0);
						}
					}
				}, params);

	}
	private void getgson(String gson) {
		// the response is wrapped in one extra pair of brackets
		String get = gson.substring(1, gson.length() - 1);
		Log.i("sun", get);
		Gson gson2 = new Gson();
		Myfiles myfiles = gson2.fromJson(get, Myfiles.class);
		Log.i("sun", ""+myfiles.getType());
		// The type field selects the outcome. "0" means no data and empties the list, "1" fills it
		// from getData, and "-1" reports a data error and empties it. Any other value leaves the
		// current list as it was.
		if (myfiles.getType().equals("0")) {
			ToastOpen.show(getApplicationContext(), "没有数据", Toast.LENGTH_SHORT);
			lv.setAdapter(null);

		}else if (myfiles.getType().equals("1")) {
			List<Myfiles> datas = myfiles.getData();
			// A new adapter is built for each reply, so switching tabs replaces the rows instead
			// of adding to them.
			Social_Myfiles_Adapter myfiles_Adapter = new Social_Myfiles_Adapter(
					this, datas);


			lv.setAdapter(myfiles_Adapter);
		} else if (myfiles.getType().equals("-1")) {
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_SHORT);
			lv.setAdapter(null);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			fuiclick();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private LinearLayout shouye, fanhui, tuichu, restbangzhu;

	OnClickListener fanhuiyouye = new OnClickListener() {
		@Override
		public void onClick(View v) {
			fuiclick();
		}
	};
	OnClickListener shouyedianji = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Social_MyFilesActivty.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};
	OnClickListener tuichuclick = new OnClickListener() {
		@Override
		public void onClick(View v) {

			Intent intent2 = new Intent(Social_MyFilesActivty.this, LoginActivity.class);
			startActivity(intent2);
			finish();
		}
	};

	/**
	 * Shared by the bar back button and the hardware back key, so both go to MainActivity, the
	 * same as home.
	 */
	private void fuiclick() {
		Intent intent = new Intent(Social_MyFilesActivty.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Picks the action by the tapped view's id: two ids pass a package name and a message to
	 * OpenApplication.dopenapp, and one opens File_PathActivity while this screen stays open.
	 */
	public void OnHead(View view) {
		Intent intent;
		String packageName;
		String toast;
		switch (view.getId()) {
		case R.id.weixin:
			packageName = "com.tencent.mm";
			toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName, toast);
			break;
		case R.id.xinlang:
			packageName = "com.sina.weibo";
			toast = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName, toast);
			break;
		case R.id.iv_lxyd:
			intent = new Intent(this, File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
