/*
 * Fetches members from txl.do, either all of them or those matching a name, and lists each
 * member's name and intro. A tap opens a dialog with all eight fields. getgson fills people, and
 * list positions index people directly, so the adapter is rebuilt from people after every reply.
 * The return and home buttons and Back all open Members_HomeActivity and close this screen.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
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

//通讯录: 委员列表, 按姓名查询, 点击显示详情
public class Members_tongxunluActivity extends Activity {
	/**
	 * FIELDS and DIALOG_VIEWS are parallel: entry i of one fills the view at entry i of the other,
	 * so both must keep the same length and order.
	 */
	private static final String[] FIELDS = {"name", "intro", "sex", "politics_status", "sector",
			"email", "cellphone", "office_phone"};
	private static final int[] DIALOG_VIEWS = {R.id.tvname, R.id.tvintro, R.id.tvsex,
			R.id.tvpolitics_status, R.id.tvsector, R.id.tvemail, R.id.tvcellphone, R.id.tvoffice_phone};
	private EditText ed_txlselectname;
	private ListView tongxunlu_lv;
	/**
	 * Rows shown by the list, one map per member keyed by FIELDS.
	 */
	private List<Map<String, String>> people = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_tongxunlu);
		((TextView) findViewById(R.id.members_title)).setText("通讯录");
		ed_txlselectname = (EditText) findViewById(R.id.ed_txlselectname);
		tongxunlu_lv = (ListView) findViewById(R.id.tongxunlu_lv);
		View.OnClickListener fanhui = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fuiclick();
			}
		};
		findViewById(R.id.llfanhui).setOnClickListener(fanhui);
		findViewById(R.id.llshouye).setOnClickListener(fanhui);
		tongxunlu_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showdialog(people.get(position));
			}
		});
		// An empty name requests the full list.
		getdate("");
	}

	// 按姓名查询, 空白时列出全部
	public void txl_select(View v) {
		getdate(ed_txlselectname.getText().toString().trim());
	}

	private void getdate(String name) {
		SharedPreferences sh = getSharedPreferences("CCPC", MODE_PRIVATE);
		Map<String, String> m = new HashMap<String, String>();
		// A blank name selects txlList, e.g. "  " trimmed by txl_select becomes "" and lists
		// everyone.
		m.put("method", name.equals("") ? "txlList" : "searchTxl");
		m.put("uid", sh.getString("logname", "0"));
		m.put("name", name);
		OkHttpClientManager.postAsyn(PathAddress.HttpPath + "txl.do",
				new OkHttpClientManager.ResultCallback<String>() {
					@Override
					public void onError(Request request, Exception e) {
						// Every error is reported as a network problem, and the list is left as it
						// was.
						ToastOpen.show(getApplicationContext(), "网络异常", Toast.LENGTH_LONG);
					}

					@Override
					public void onResponse(String response) {
						getgson(response);
					}
				}, m);
	}

	private void getgson(String json) {
		// Cleared before parsing, so a reply with no data leaves an empty list rather than the
		// previous one.
		people.clear();
		try {
			// Expected reply: an array whose first object has type and data. data is read as a
			// string and parsed again, so it may arrive as a nested array or as text holding one.
			JSONObject object = new JSONArray(json).getJSONObject(0);
			if (object.getInt("type") == 1) {
				JSONArray data = new JSONArray(object.getString("data"));
				for (int i = 0; i < data.length(); i++) {
					Map<String, String> person = new HashMap<String, String>();
					for (String field : FIELDS) {
						// optString gives "" for a missing field, so every map has all eight keys.
						person.put(field, data.getJSONObject(i).optString(field));
					}
					people.add(person);
				}
			} else {
				ToastOpen.show(getApplicationContext(), "没有数据", Toast.LENGTH_LONG);
			}
		} catch (JSONException e) {
			// A parse error partway through keeps the members already added, and the adapter below
			// still shows them.
			ToastOpen.show(getApplicationContext(), "数据出现异常", Toast.LENGTH_LONG);
		}
		// Runs on every path, so after each reply the list always reflects people.
		tongxunlu_lv.setAdapter(new SimpleAdapter(this, people, R.layout.members_tongxunlu_item,
				new String[]{"name", "intro"}, new int[]{R.id.txl_name, R.id.txl_intro}));
	}

	private void showdialog(Map<String, String> person) {
		View view = getLayoutInflater().inflate(R.layout.members_tongxunlu_dialog, null);
		for (int i = 0; i < FIELDS.length; i++) {
			((TextView) view.findViewById(DIALOG_VIEWS[i])).setText(person.get(FIELDS[i]));
		}
		// An OK button with a null listener just closes the dialog.
		new AlertDialog.Builder(this).setView(view).setPositiveButton("确定", null).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fuiclick() {
		startActivity(new Intent(this, Members_HomeActivity.class));
		finish();
	}
}
