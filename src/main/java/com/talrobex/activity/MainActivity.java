/*
 * Shows the home screen, picking one of two layouts from the integer "logstate" in the "CCPC"
 * preferences and greeting the user with the stored "name". The public onclick and OnHead handlers
 * route taps by view id, either starting another activity or handing a package name and message to
 * OpenApplication. The tuichu panel returns to LoginActivity and empties the "Loginname"
 * preferences, and bangzhu records this screen in the "HelpActivity" preferences before opening
 * HelpActivity. Back asks for confirmation before finishing, and init publishes the activity
 * through the static instance field.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class MainActivity extends Activity {
	private LinearLayout daiban;
	private LinearLayout tuichu;
	private LinearLayout bangzhu;
	private ImageView zhengxie;
	private TextView tv_welcomename;
	/**
	 * Read once in onCreate: 1 selects R.layout.main, and any other value, including the default 0
	 * when nothing is stored, selects R.layout.main_committee.
	 */
	private int logstate;
	/**
	 * Starts LoginActivity and requests finish, then removes every key in the "Loginname"
	 * preferences; finish() does not end this method, so the clear still runs, and commit writes
	 * it synchronously.
	 */
	View.OnClickListener tuichuclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MainActivity.this, LoginActivity.class);
			startActivity(intent);
			MainActivity.this.finish();

			SharedPreferences sharedPreferences = getSharedPreferences(
					"Loginname", Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = sharedPreferences.edit();
			ed.clear();
			ed.commit();

		}
	};
	/**
	 * Static handle to the most recently initialised instance, assigned in init so code outside
	 * this class can reach it.
	 */
	public static MainActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform requires window features to be requested before setContentView, so this
		// call must stay ahead of the layout choice.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		SharedPreferences CCPC = getSharedPreferences("CCPC",
				Activity.MODE_PRIVATE);
		logstate = CCPC.getInt("logstate", 0);
		if (logstate == 1) {
			setContentView(R.layout.main);
		} else {
			setContentView(R.layout.main_committee);
		}
		// init looks views up by id, so it must run after setContentView; both layouts need the
		// tuichu, bangzhu and tv_welcomename ids, or the later setOnClickListener and setText
		// calls throw.
		init();
	}

	private void init() {

		tuichu = (LinearLayout) findViewById(R.id.tuichu);
		tuichu.setOnClickListener(tuichuclick);

		instance = MainActivity.this;
		bangzhu = (LinearLayout) findViewById(R.id.bangzhu);
		tv_welcomename = (TextView) findViewById(R.id.tv_welcomename);
		SharedPreferences sh = getSharedPreferences("CCPC",
				Activity.MODE_PRIVATE);
		// Shows "xxx" when no name has been stored.
		tv_welcomename.setText(sh.getString("name", "xxx"));

	}

	protected void onStart() {
		super.onStart();
		// Attached in onStart, so the listener is set again each time the activity becomes
		// visible, replacing the previous one.
		bangzhu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				SharedPreferences sh = getSharedPreferences("HelpActivity",
						Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = sh.edit();
				// commit writes synchronously, so the caller name is stored before HelpActivity
				// starts.
				editor.putString("Activity", "MainActivity");
				editor.commit();
				Intent intent = new Intent(MainActivity.this, HelpActivity.class);
				startActivity(intent);

			}
		});

	}

	public void onclick(View v) {
		// Cases that open an in-app screen also finish this one, the package cases leave it open,
		// and any unlisted id shows a placeholder toast.
		switch (v.getId()) {
		case R.id.zhengxiehuiyi:
			Intent intent = new Intent(this, MeetingMainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.iv_oa:
			String packageName = "com.hopenrun.zxmoa";
			String toast = "OA办公";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.iv_sqmy:
			Intent intent3 = new Intent(this, Social_MyFilesActivty.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.iv_wyzj:
			Intent intent2 = new Intent(this, Members_HomeActivity.class);
			startActivity(intent2);
			finish();
			break;
		case R.id.iv_xwkhd:
			String packageNames = "cn.njzx.app";
			String toasts = "新闻客户端";
			String path = "http://203.0.113.10:8089/upload/njzx/app/njzx.apk ";
			// Unlike dopenapp, downapp also receives a download path along with the package name
			// and message.
			OpenApplication.downapp(this, packageNames, toasts, path);
			break;
		case R.id.iv_jyta:
			String packageName4 = "com.skytech.zxoa";
			String toast4 = "政协提案";
			String path4 = "http://203.0.113.11/android/njzx.apk ";
			OpenApplication.downapp(this, packageName4, toast4, path4);
			break;
		default:
			toast("功能开发中...");
			break;
		}
	}

	private void toast(String n) {
		Toast.makeText(getApplicationContext(), n, 1500).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press (repeat count 0) opens the dialog, and returning true consumes
		// it so the default Back handling does not close the screen; held-key repeats and other
		// keys go to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,
					AlertDialog.THEME_HOLO_LIGHT);
			builder.setMessage("是否退出程序?")
					.setTitle("用户退出")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Only the positive button finishes the activity; the negative
									// button just dismisses the dialog.
									MainActivity.this.finish();

								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * The first two ids pass a package and message to dopenapp, iv_lxyd opens File_PathActivity
	 * without finishing this screen, and other ids are ignored.
	 */
	public void OnHead(View v) {
		switch (v.getId()) {
		case R.id.weixin:
			String packageName = "com.tencent.mm";
			String toast = "没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName,
					toast);
			break;
		case R.id.xinlang:
			String packageName2 = "com.sina.weibo";
			String toast2 = "没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName2,
					toast2);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(MainActivity.this, File_PathActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
