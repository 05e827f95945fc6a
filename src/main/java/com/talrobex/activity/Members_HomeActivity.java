/*
 * Acts as a menu screen for the members section. members_home_click opens the activity for the
 * tapped tile and finishes this one, so this screen does not stay behind it. The home tile, the
 * back key and the members_home_shouye listener all lead to MainActivity.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talrobex.R;

public class Members_HomeActivity extends Activity {
	private LinearLayout llshouye;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_home);
		init();
	}
	private void init() {
		llshouye= (LinearLayout) findViewById(R.id.members_home_shouye);
		// This is the same view that the members_home_shouye case handles, and both paths end at
		// MainActivity.
		llshouye.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				fuiclick();
			}
		});
	}
	/**
	 * Each case starts its target and then calls finish(), so pressing back there does not return
	 * here. Any other view id does nothing.
	 */
	public void members_home_click(View view) {
		switch (view.getId()) {
		case R.id.members_home_lvzhixinxi:
			Intent intent1=new Intent(this,Members_lvzhixinxiActivity.class);
			startActivity(intent1);
			finish();
			break;
		case R.id.members_home_tongxunlu:
			Intent intent2=new Intent(this,Members_tongxunluActivity.class);
			startActivity(intent2);
			finish();
			break;
		case R.id.members_home_jiaoliuquan:
			Intent intent3=new Intent(this,Members_Communication_CircleActivity.class);
			startActivity(intent3);
			finish();
			break;
		case R.id.members_home_weiyuanxiu:
			Intent intent4=new Intent(this,Members_weiyuanxiuActivity.class);
			startActivity(intent4);
			finish();
			break;
		case R.id.members_home_shouye:
			Intent intent=new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is intercepted: it starts MainActivity, then the default handling
		// still runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Shared exit path that opens MainActivity and closes this screen.
	 */
	private void fuiclick() {
		Intent intent=new Intent(this,MainActivity.class);
		startActivity(intent);
		finish();
	}
}
