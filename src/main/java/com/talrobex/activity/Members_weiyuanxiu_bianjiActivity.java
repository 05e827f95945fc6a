/*
 * Edits or deletes one entry, identified by the row id and text the list screen put into the
 * launching intent. init stores those extras, parses the yyyy.MM.dd date with jiexieriqi, and
 * fills the date label and text field. anniu routes the back, save and delete buttons. Save posts
 * upWyShow through getdate and getgson; delete posts delWyShow through getshan and getshangson.
 * Each reply's type code decides whether to go back to a new list screen. The original text from
 * the intent is the baseline both for the unsaved-change prompt and for refusing to save unchanged
 * text.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Members_weiyuanxiu_bianjiActivity extends Activity{
	/**
	 * Set in init from the "neirong" extra. Being static, it is shared by every instance of this
	 * activity, and the latest init wins.
	 */
	private static String neirong;
	/**
	 * Row id from the "uid" extra, sent as row_id by both update and delete; also static and
	 * overwritten by each init.
	 */
	private static String id;
	private TextView weiyuanxiu_time;
	private EditText weiyuanxiu_neirong;
	private LinearLayout llfanhui;
	/**
	 * Only a change from the original text triggers the confirmation; text equal to neirong closes
	 * the screen at once.
	 */
	View.OnClickListener fanonclick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(!weiyuanxiu_neirong.getText().toString().equals(neirong)){
				new AlertDialog.Builder( Members_weiyuanxiu_bianjiActivity.this,AlertDialog.THEME_HOLO_LIGHT).setMessage("用户退出")   
				 .setTitle("是否退出编辑?")  
				 .setPositiveButton("确定",new DialogInterface.OnClickListener(){  

				 @Override
				 public void onClick(DialogInterface dialog, int which) {  
				  fuiclick();
				 }}).setNegativeButton("取消", new DialogInterface.OnClickListener() {  

				 @Override  
				 public void onClick(DialogInterface dialog, int which) {  

				 }}).show();   }else{
				fuiclick();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_weiyuanxiu_bianji);
		init();
	}
	private void init() {
 	// Extras read: uid (the row id), neirong (the text) and time (the date text in yyyy.MM.dd form
 	// built from the list row).
 	Intent intent = getIntent();
 	id=intent.getStringExtra("uid");
 	neirong=intent.getStringExtra("neirong");
 	String riqi=intent.getStringExtra("time");
		TextView members_title=(TextView) findViewById(R.id.members_title);
		members_title.setText("委员\"秀\" 编辑");
		weiyuanxiu_time=(TextView) findViewById(R.id.weiyuanxiu_time);
		weiyuanxiu_neirong=(EditText) findViewById(R.id.weiyuanxiu_neirong);
		// The label is rebuilt from Calendar fields without padding, so a parsed month 03 and day
		// 07 appear as 3 and 7, unlike the zero-padded MM and dd on the add screen.
		Calendar calendar=jiexieriqi(riqi);
		// Calendar.MONTH is zero-based
		weiyuanxiu_time.setText(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DATE)+"日");
		weiyuanxiu_neirong.setText(neirong);
		llfanhui=(LinearLayout) findViewById(R.id.llfanhui);
		llfanhui.setOnClickListener(fanonclick);
	}
	public void anniu(View v){
		switch (v.getId()) {
		case R.id.anniu_fan:
			if (!weiyuanxiu_neirong.getText().toString().equals(neirong)) {
				new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT)
						.setMessage("用户退出").setTitle("是否退出编辑?")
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

		// Save checks in order: empty text is refused, then text equal to the original is refused,
		// and only then does a confirmation lead to getdate.
		case R.id.anniu_bao:
			if(weiyuanxiu_neirong.getText().toString().equals("")){
				new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).setMessage("内容为空，无法保存").setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		            
		            @Override  
		            public void onClick(DialogInterface dialog, int which) {  
		                
		            }}).show();
			}else if(weiyuanxiu_neirong.getText().toString().equals(neirong)){
				new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).setMessage("内容相同，无法保存").setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {  
		            
		            @Override  
		            public void onClick(DialogInterface dialog, int which) {  
		                
		            }}).show();
			}else{
        new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存").setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {  
            
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
               getdate();
            }}).setNegativeButton("取消", new DialogInterface.OnClickListener() {  
            
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
               
            }}).show();
			}
			break;
			
		// Delete needs only a confirmation; it does not look at whether the text was edited.
		case R.id.anniu_shan:
			new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除").setTitle("提示！").setPositiveButton("确定", new DialogInterface.OnClickListener() {  
	            
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	               getshan();
	            }}).setNegativeButton("取消", new DialogInterface.OnClickListener() {  
	            
	            @Override  
	            public void onClick(DialogInterface dialog, int which) {  
	               
	            }}).show();
			break;

		default:
			break;
		}
	}
	/**
	 * 删除数据
	 */
	private void getshan() {
		// Only the method name and row_id are sent; the reply goes to getshangson.
		Map<String, String> m = new HashMap<String, String>();
		m.put("method", "delWyShow");
		m.put("row_id", id);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath+ "wyShow.do",
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						if (!PathAddress.isNetworkAvailable(Members_weiyuanxiu_bianjiActivity.this)) {
							ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "数据出现异常", Toast.LENGTH_LONG);
						}
					}

					@Override
					public void onResponse(String response) {
						
						getshangson(response);
					}

					
				}, m);	
	}
	
	/**
	 * 删除解析
	 * @param response
	 */
	private void getshangson(String response) {
		JSONArray jsonArray;
			try {
				// Same reply shape as the save path: a JSON array whose first object carries an
				// integer "type". A malformed body, an empty array or a missing type ends in the
				// parse-error toast.
				jsonArray = new JSONArray(response);
				JSONObject jsonobject = jsonArray.getJSONObject(0);
				int data = jsonobject.getInt("type");
				// 1 means deleted and opens a new list, which reloads without the row. 0 and -1
				// show a toast and stay here; other codes are ignored.
				switch (data) {
				case 0:
					ToastOpen.show(this, "删除失败", Toast.LENGTH_LONG);
					break;
				case 1:
					ToastOpen.show(this, "删除成功", Toast.LENGTH_LONG);
					Intent intent =new Intent(Members_weiyuanxiu_bianjiActivity.this,Members_weiyuanxiuActivity.class);
					startActivity(intent);
					finish();
					break;
				case -1:
					ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "删除异常", Toast.LENGTH_LONG);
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
	 * 提交修改的数据
	 */
	private void getdate() {
		// The update carries row_id and the new content but no uid, unlike the add request.
		Map<String, String> m = new HashMap<String, String>();
		m.put("method", "upWyShow");
		m.put("row_id", id);
		m.put("content", weiyuanxiu_neirong.getText().toString());
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "wyShow.do",
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						if (!PathAddress.isNetworkAvailable(Members_weiyuanxiu_bianjiActivity.this)) {
							ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "网络异常", Toast.LENGTH_LONG);
						} else {
							e.printStackTrace();
							ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "数据出现异常", Toast.LENGTH_LONG);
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
		JSONArray jsonArray;
		try {
			jsonArray = new JSONArray(json);
			JSONObject jsonobject = jsonArray.getJSONObject(0);
			int data = jsonobject.getInt("type");
			// type 1 goes back to a new list screen that fetches again and shows the edit. 0 and
			// -1 stay here with the edited text intact; other codes do nothing.
			switch (data) {
			case 0:
				ToastOpen.show(this, "保存失败", Toast.LENGTH_LONG);
				break;
			case 1:
				ToastOpen.show(this, "保存成功", Toast.LENGTH_LONG);
				Intent intent =new Intent(Members_weiyuanxiu_bianjiActivity.this,Members_weiyuanxiuActivity.class);
				startActivity(intent);
				finish();
				break;
			case -1:
				ToastOpen.show(Members_weiyuanxiu_bianjiActivity.this, "保存异常", Toast.LENGTH_LONG);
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key closes without the changed-text prompt, and the default key handler
			// still runs after it.
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 返回
	 */
	private void fuiclick() {
		// A new list instance is started, so its onCreate calls getdate again.
		Intent intent = new Intent(this, Members_weiyuanxiuActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 返回按钮
	 * 
	 * @param v
	 */
	public void tui(View v) {
		// Public (View) handler form used for layout onClick; leaves without a prompt.
		fuiclick();
	}
	
	private Calendar jiexieriqi(String dateStr){
		// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
		// forward instead of failing. On a ParseException the stack trace is printed and null is
		// returned.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		Calendar calendar=null;
		try {
			Date date = format.parse(dateStr);
			calendar = Calendar.getInstance();  
			calendar.setTime(date);  
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar;
	}
	
	
}
