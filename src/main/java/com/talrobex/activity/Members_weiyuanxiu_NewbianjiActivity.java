/*
 * Lets the user write a new entry and submit it to the wyShow.do endpoint under their stored login
 * id. init shows today's date and wires the back area. anniu handles the back and save buttons: it
 * asks before leaving when text has been typed and refuses to save empty text. Save calls getdate,
 * which posts addWyShow, and getgson reads the reply's type code, going back to a new list screen
 * only on success. Every exit starts the list activity and finishes this one.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Members_weiyuanxiu_NewbianjiActivity extends Activity {
	private TextView weiyuanxiu_time;
	private EditText weiyuanxiu_neirong;
	private LinearLayout llfanhui;
	/**
	 * Any non-empty text counts as unsaved work, so leaving asks first; the cancel button only
	 * dismisses the dialog and keeps the user here. With an empty field the screen closes at once.
	 */
	View.OnClickListener fanonclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!weiyuanxiu_neirong.getText().toString().equals("")) {
				new AlertDialog.Builder(
						Members_weiyuanxiu_NewbianjiActivity.this, AlertDialog.THEME_HOLO_LIGHT)
						.setMessage("用户退出").setTitle("是否退出新增?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								fuiclick();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
			} else {
				fuiclick();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_weiyuanxiu_newbianji);
		init();
	}

	/**
	 * 获取控件
	 */
	private void init() {

		TextView members_title = (TextView) findViewById(R.id.members_title);
		members_title.setText("委员\"秀\" 新增");

		// The date is formatted from the device clock for display only; getdate sends no date with
		// the request.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = formatter.format(curDate);
		weiyuanxiu_time = (TextView) findViewById(R.id.weiyuanxiu_time);
		weiyuanxiu_neirong = (EditText) findViewById(R.id.weiyuanxiu_neirong);
		Log.i("sun", str);
		weiyuanxiu_time.setText(str);
		llfanhui=(LinearLayout) findViewById(R.id.llfanhui);
		llfanhui.setOnClickListener(fanonclick);
	}

	/**
	 * 按钮
	 */
	public void anniu(View v) {
		// Dispatches on the clicked view's id. anniu_fan repeats the back-area logic, anniu_bao
		// saves, and any other id does nothing.
		switch (v.getId()) {
		case R.id.anniu_fan:
			if (!weiyuanxiu_neirong.getText().toString().equals("")) {
				new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
						.setMessage("用户退出").setTitle("是否退出新增?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								fuiclick();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
			} else {
				fuiclick();
			}
			break;
		case R.id.anniu_bao:
			// An empty field is refused with an alert and no request is made; otherwise a second
			// confirmation comes before the network call.
			if (weiyuanxiu_neirong.getText().toString().equals("")) {
				new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("内容为空，无法保存")
						.setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
			} else {
				new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存")
						.setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								getdate();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 解析json
	 * 
	 * @param json
	 */
	private void getgson(String json) {
		JSONArray jsonArray;
		try {
			// The reply must be a JSON array whose first object holds an integer "type". A
			// non-array body, an empty array, or a missing or non-numeric type throws
			// JSONException and ends in the parse-error toast.
			jsonArray = new JSONArray(json);
			JSONObject jsonobject = jsonArray.getJSONObject(0);
			int data = jsonobject.getInt("type");
			// 1 means saved: the user goes to a new list screen, which reloads and so shows the
			// new entry. 0 and -1 show failure toasts and keep the typed text here; other codes
			// are ignored.
			switch (data) {
			case 0:
				ToastOpen.show(this, "保存失败", Toast.LENGTH_LONG);
				break;
			case 1:
				ToastOpen.show(this, "保存成功", Toast.LENGTH_LONG);
				Intent intent =new Intent(Members_weiyuanxiu_NewbianjiActivity.this,Members_weiyuanxiuActivity.class);
				startActivity(intent);
				finish();
				break;
			case -1:
				ToastOpen.show(Members_weiyuanxiu_NewbianjiActivity.this, "保存异常", Toast.LENGTH_LONG);
				break;

			default:
				break;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "解析错误", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * 提交新增的数据
	 */
	private void getdate() {
		// Sends method addWyShow, the stored login id ("0" if none is stored) and the current text
		// as content.
		SharedPreferences sp = getSharedPreferences("CCPC", MODE_PRIVATE);
		String logname = sp.getString("logname", "0");
		Map<String, String> m = new HashMap<String, String>();
		Log.i("sun", logname);
		m.put("method", "addWyShow");
		m.put("uid", logname);
		m.put("content", weiyuanxiu_neirong.getText().toString());
		
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+ "wyShow.do",
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						// Same error split as the list screen: no connectivity versus any other
						// failure.
						if (!PathAddress.isNetworkAvailable(Members_weiyuanxiu_NewbianjiActivity.this)) {
							ToastOpen.show(Members_weiyuanxiu_NewbianjiActivity.this, "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(Members_weiyuanxiu_NewbianjiActivity.this, "数据出现异常", Toast.LENGTH_LONG);
						}
					   }

					@Override
					public void onResponse(String response) {
						getgson(response);
					}
				}, m);
	
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back leaves without the unsaved-text confirmation used by the on-screen back
			// controls.
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 返回
	 */
	private void fuiclick() {
		// The list is recreated rather than resumed, so it fetches again from the server.
		Intent intent = new Intent(this, Members_weiyuanxiuActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 返回按钮
	 * @param v
	 */
	public void tui(View v) {
		// Layout onClick-style handler that leaves at once, like the back key, with no
		// confirmation.
		fuiclick();
	}
}
