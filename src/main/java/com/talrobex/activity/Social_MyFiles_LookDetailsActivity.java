/*
 * Shows a detail screen whose only content set at runtime is the submission state passed in the
 * "state" extra. onCreate calls init to bind every view before it checks the state, because the
 * colouring writes to fields that init fills. "0" shows the submitted text in blue on both label
 * and value, "1" shows the not-submitted text in red, and any other value leaves the layout's
 * defaults. The back header and the Back key both just finish this screen.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrobex.Method.OpenApplication;
import com.talrobex.R;

public class Social_MyFiles_LookDetailsActivity extends Activity {

	private LinearLayout returnfanhui;

	private TextView details_title;// 手机端抬头
	private TextView details_tvstate;// 提交结果标签
	private TextView details_state;// 提交结果
	private TextView details_manuscripttype;
	private TextView details_manuscripttypemx;
	private TextView details_prioritydescription;// 优先次序明细
	private TextView details_time;// 提交时间
	private TextView details_telephone;// 电话
	private TextView details_monad;// 基层组织
	private TextView details_pidentity;// 界别
	private TextView details_subsector;// 提案者
	private TextView details_shlead;// 上会领导
	private TextView details_mainbody;// 提交主体
	
	private final static int TYPE_y = 0;
	private final static int TYPE_w = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.social_myfiles_lookdetails);
		
		// init must come first: the state check below writes to details_tvstate and details_state,
		// which stay null until init binds them.
		init();
		//接收 通过getExtra传过来的数据
		String state = getIntent().getStringExtra("state");
		
		if(state.equals("0")){
			// Colours are ARGB ints; the leading ff byte makes them fully opaque, and the same
			// colour goes to both the label and the value.
			details_tvstate.setTextColor(0xff3c63d0);
			details_state.setTextColor(0xff3c63d0);
			details_state.setText("已提交");
		}else if(state.equals("1")){
			details_tvstate.setTextColor(0xffe95f69);
			details_state.setTextColor(0xffe95f69);
			details_state.setText("未提交");
		}
	}

	/**
	 * Binds each detail field to its view in the social_myfiles_lookdetails layout; in this class
	 * only the two state views receive content afterwards.
	 */
	private void init() {

		details_title = (TextView) findViewById(R.id.sm_lookdetails_title);// 手机端抬头
		details_tvstate = (TextView) findViewById(R.id.sm_lookdetails_tvstate);// 提交结果标签
		details_state = (TextView) findViewById(R.id.sm_lookdetails_state);// 提交结果
		details_manuscripttype = (TextView) findViewById(R.id.sm_lookdetails_manuscripttype);
		details_manuscripttypemx = (TextView) findViewById(R.id.sm_lookdetails_manuscripttypemx);
		details_prioritydescription = (TextView) findViewById(R.id.sm_lookdetails_prioritydescription);// 优先次序明细
		details_time = (TextView) findViewById(R.id.sm_lookdetails_time);// 提交时间
		details_telephone = (TextView) findViewById(R.id.sm_lookdetails_telephone);// 电话
		details_monad = (TextView) findViewById(R.id.sm_lookdetails_monad);// 基层组织
		details_pidentity = (TextView) findViewById(R.id.sm_lookdetails_pidentity);// 界别
		details_subsector = (TextView) findViewById(R.id.sm_lookdetails_subsector);// 提案者
		details_shlead = (TextView) findViewById(R.id.sm_lookdetails_shlead);// 上会领导
		details_mainbody = (TextView) findViewById(R.id.sm_lookdetails_mainbody);// 提交主体

		returnfanhui = (LinearLayout) findViewById(R.id.returnfanhui);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The listener is attached in onStart, so it is set again on every return to the
		// foreground, replacing the previous one each time.
		returnfanhui.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fuiclick();
			}
		});
	}

	// 按下手机系统返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		}
		// After finish the Back event still reaches the base class, and its result is returned.
		return super.onKeyDown(keyCode, event);
	}

	private void fuiclick() {
		finish();
	}
	/**
	 * Routes header icon taps by view id: the first two cases pass a package name and a
	 * not-installed message to OpenApplication.dopenapp, the third opens File_PathActivity, and
	 * other ids do nothing.
	 */
	public void OnHead(View v){
		switch (v.getId()){
		case R.id.weixin:
			String packageName="com.tencent.mm";
			String toast="没有安装微信，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName, toast);
			break;
		case R.id.xinlang:
			String packageName2="com.sina.weibo";
			String toast2="没有安装微博，请下载。";
			OpenApplication.dopenapp(getApplicationContext(), packageName2, toast2);
			break;
		case R.id.iv_lxyd:
			Intent intent = new Intent(this,
					File_PathActivity.class);
			startActivity(intent);
			break;
		}
	}
}
