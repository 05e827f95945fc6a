/*
 * Shows the signed-in user's entries fetched from the wyShow.do endpoint and leads to the add and
 * edit screens. onCreate binds the views in init, then getdate posts a wyShowList request. getgson
 * unwraps the reply, parses it with Gson and hands the list to members_weiyuanxiuAdapter. A row
 * tap passes that row's id, text and date to the edit screen. Each way out starts the next
 * activity and then finishes this one, so coming back from an editor creates a new instance that
 * fetches again.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.WeiYanXiu;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.members_weiyuanxiuAdapter;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Members_weiyuanxiuActivity extends Activity {
	private ImageView bianji;
	private ListView lv;
	private TextView members_title;
	/**
	 * Rebuilds the edit screen's extras from the tapped row's views. The row id travels as the
	 * content view's tag. The date is the year-month text and the day text joined by a dot, the
	 * yyyy.MM.dd form the edit screen parses back into a Calendar.
	 */
	AdapterView.OnItemClickListener onitemclick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		Intent intent=new Intent(Members_weiyuanxiuActivity.this,Members_weiyuanxiu_bianjiActivity.class);
		
		TextView weiyanxiu_ri=(TextView) view.findViewById(R.id.weiyanxiu_ri);
		TextView weiyanxiu_nianyue=(TextView) view.findViewById(R.id.weiyanxiu_nianyue);
		TextView weiyanxiu_neirong=(TextView) view.findViewById(R.id.weiyanxiu_neirong);
		intent.putExtra("uid", weiyanxiu_neirong.getTag().toString());
		intent.putExtra("neirong", weiyanxiu_neirong.getText().toString());
	String  time = weiyanxiu_nianyue.getText().toString()+"."+weiyanxiu_ri.getText().toString();
		intent.putExtra("time", time);
		startActivity(intent);
		// The list is finished rather than kept on the back stack; the editors go back by
		// launching a new list, which reloads the data.
		finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	// The title feature must be requested before setContentView adds content. init must bind lv
	// before getdate's reply can reach getgson.
	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.members_weiyuanxiu);
	init();
	getdate();
	}

	/**
	 * 获取控件
	 */
	private void init() {
		members_title=(TextView) findViewById(R.id.members_title);
		members_title.setText("委员\"秀\"");
		lv=(ListView) findViewById(R.id.weiyuanxiu_lv);
		bianji=(ImageView) findViewById(R.id.weiyuanxiu_bianji);
		bianji.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getApplicationContext(),Members_weiyuanxiu_NewbianjiActivity.class);
				startActivity(intent);
				finish();
			
			}
		});
		lv.setOnItemClickListener(onitemclick);
	}

	/**
	 * 访问后台所有的数据
	 */
	private void getdate() {
		// The user id comes from the "CCPC" preferences under "logname"; when none is stored, the
		// string "0" is sent as uid.
		SharedPreferences sp = getSharedPreferences("CCPC", MODE_PRIVATE);
		String logname = sp.getString("logname", "0");
	
		Map<String, String> m = new HashMap<String, String>();
		m.put("method", "wyShowList");
		m.put("uid", logname);
		
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+ "wyShow.do",
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						// A failure with no connectivity gets a network toast; any other failure
						// prints the stack trace and shows a generic data error.
						if (!PathAddress.isNetworkAvailable(Members_weiyuanxiuActivity.this)) {
							ToastOpen.show(Members_weiyuanxiuActivity.this, "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(Members_weiyuanxiuActivity.this, "数据出现异常", Toast.LENGTH_LONG);
						}
					}

					@Override
					public void onResponse(String response) {
						getgson(response);
					}

				}, m);
	
	}

	/**
	 * 解析json
	 * 
	 * @param json
	 */
	private void getgson(String json) {
		// Drops the first and last characters, turning the single-element JSON array the endpoint
		// replies with into the bare object Gson maps onto WeiYanXiu.
		json=json.substring(1, json.length()-1);
		Log.i("sun", json);
		Gson gson = new Gson();
		WeiYanXiu wyx = gson.fromJson(json, WeiYanXiu.class);
		// type "0" means no entries, "1" carries the list in getData and "-1" is a server error;
		// any other value leaves the list as it was.
		if (wyx.getType().equals("0")) {
			ToastOpen.show(Members_weiyuanxiuActivity.this, "没有数据", Toast.LENGTH_LONG);
		} else if (wyx.getType().equals("1")) {
			Log.i("sun", wyx.toString());
			List<WeiYanXiu> list=wyx.getData();
			members_weiyuanxiuAdapter adapter=new members_weiyuanxiuAdapter(Members_weiyuanxiuActivity.this,list);
			lv.setAdapter(adapter);
		} else if (wyx.getType().equals("-1")) {
			ToastOpen.show(Members_weiyuanxiuActivity.this, "数据出现异常", Toast.LENGTH_LONG);
		}
	}

	/**
	 * 更新数据
	 */
	public void shuaxin() {
		// Re-runs the whole fetch; the adapter is replaced when the reply arrives.
		getdate();
	}
	
	//返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the home screen and finishes this one before the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 返回
	 */
	private void fuiclick() {
		Intent intent = new Intent(this, Members_HomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 返回按钮
	 * @param v
	 */
	public void tui(View v) {
		// Has the public (View) form Android requires of layout onClick handlers and acts like the
		// back key.
		fuiclick();
	}
}
