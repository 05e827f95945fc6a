/*
 * Fetches the logged-in user's records with the "lzbcList" method and shows them in a list;
 * tapping a row opens a custom dialog with that row's details. onCreate builds the views and posts
 * the request, and getgson stores the parsed rows in the list field. Both the adapter and the
 * item-click dialog read that field by position, so the dialog depends on a successful load, while
 * back or the return bar returns to Members_lvzhixinxiActivity.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.Lzxx_lzbc;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_lvzhixinxi_leibie_lzbc_Adapter;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.OkHttpClientManager.ResultCallback;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Members_lvzhixinxi_leibie_lzbcActivity extends Activity {
	private ListView lv;
	private TextView members_title;
	/**
	 * Holds the most recent dialog so its close button can dismiss it.
	 */
	AlertDialog alertDialog;
	private TextView content;
	private TextView type;
	private TextView hdtime;
	private TextView jl;
	/**
	 * Set only when the response type is "1"; click positions index into it.
	 */
	List<Lzxx_lzbc> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature has to be called before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.members_lvzhixinxi_leibie_lzbc);
		init();
		getdate();
	}

	// 初始化
	private void init() {
		members_title = (TextView) findViewById(R.id.members_title);
		members_title.setText("类别-履职补充");
		lv = (ListView) findViewById(R.id.Lvzixinxi_leibie_lzbc_list);
		LinearLayout llfanhui = (LinearLayout) findViewById(R.id.llfanhui);
		llfanhui.setOnClickListener(onclickfanhui);
	}

	private void fuiclick() {
		Intent intent = new Intent(
				Members_lvzhixinxi_leibie_lzbcActivity.this,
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

	@Override
	protected void onResume() {
		super.onResume();
		// Attached on every resume with the same listener instance, which replaces any earlier
		// one.
		lv.setOnItemClickListener(listener);
	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			alertDialog = new AlertDialog.Builder(
					Members_lvzhixinxi_leibie_lzbcActivity.this).create();
			// The dialog then closes only through the ibclose button or back.
			alertDialog.setCanceledOnTouchOutside(false);
			// show() comes first so the custom layout set next replaces the content the dialog
			// installs when shown; the detail views are then found in that window.
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(R.layout.members_lvzhixinxi_leibie_lzbc_dialog);
			ImageButton imgBtn_dialog = (ImageButton) window
					.findViewById(R.id.ibclose);
			imgBtn_dialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.dismiss();

				}
			});

			content = (TextView) window.findViewById(R.id.lzxx_lzbc_content);
			type = (TextView) window.findViewById(R.id.lzxx_lzbc_lz_type);
			hdtime = (TextView) window.findViewById(R.id.lzxx_lzbc_lz_year);
			jl = (TextView) window.findViewById(R.id.lzxx_lzbc_jl_type);
			// Concatenating "" turns a null value into the text "null".
			content.setText(list.get(position).getContent() + "");
			type.setText(list.get(position).getLz_type() + "");
			hdtime.setText(list.get(position).getLz_year() + "");
			// An empty jl_type shows "暂无"; a null one falls to the else branch and shows "null".
			if ("".equals(list.get(position).getJl_type())) {
				jl.setText("暂无");
			} else {
				jl.setText(list.get(position).getJl_type() + "");
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getdate() {
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		String logname = sh.getString("logname", "0");

		Map<String, String> m = new HashMap<String, String>();
		Log.i("sun", logname);
		m.put("method", "lzbcList");
		// This request sends the login name under "loginId", not "uid".
		m.put("loginId", logname);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+"lzxx.do",
				new ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						if (!PathAddress
								.isNetworkAvailable(getApplicationContext())) {
							ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(getApplicationContext(), "数据出现异常",
									Toast.LENGTH_LONG);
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
		// Strips the outer characters, e.g. "[{...}]" becomes "{...}"; a response shorter than two
		// characters makes substring throw.
		String s = json.substring(1, json.length() - 1);
		Log.i("sun", s);
		Gson gson = new Gson();
		Lzxx_lzbc lzxx = gson.fromJson(s, Lzxx_lzbc.class);
		Log.i("sun", lzxx.getType() + "");
		if (lzxx.getType().equals("0")) {
			ToastOpen.show(getApplicationContext(), "没有数据", Toast.LENGTH_LONG);
		} else if (lzxx.getType().equals("1")) {
			// Kept in the field so the click handler can read the same rows the adapter shows.
			list = lzxx.getData();
			Members_lvzhixinxi_leibie_lzbc_Adapter adapter = new Members_lvzhixinxi_leibie_lzbc_Adapter(
					this, list);
			lv.setAdapter(adapter);
		} else if (lzxx.getType().equals("-1")) {
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
		}
	}
}
