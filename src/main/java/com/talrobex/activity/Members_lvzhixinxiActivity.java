/*
 * Shows the duty-information screen as a ViewPager with one inflated page, which
 * Lvzhixinxi_One_fangfa fills. Category taps go through GOLeiBie. It asks
 * Lvzhixinxi_One_fangfa.tfgo, using that category's count view id, whether to open the category
 * activity and finish, or else shows a toast. The back key and both title-bar buttons return to
 * Members_HomeActivity through fuiclick.
 */
package com.talrobex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Method.Lvzhixinxi_One_fangfa;
import com.talrobex.Method.ToastOpen;
import com.talrobex.R;
import com.talrobex.adapter.Members_lxzhixinxiAdapter;

import java.util.ArrayList;

public class Members_lvzhixinxiActivity extends Activity {
	
	private Members_lxzhixinxiAdapter vpadapter;
    /**
     * Pages for the pager. init builds this list, so init must run before the adapter is created
     * in onCreate.
     */
    private ArrayList<View> aList;
    private LinearLayout llfanhui,llshouye;
    private TextView members_title;
    private ViewPager viewpager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.members_lvzhixinxi);
		init();
		// The adapter is created after init because aList is still null until init fills it.
		vpadapter=new Members_lxzhixinxiAdapter(this, aList);
		viewpager.setAdapter(vpadapter);
	}
	private void init() {
		viewpager=(ViewPager) findViewById(R.id.lvzhixinxi_viewpager);
		members_title=(TextView) findViewById(R.id.members_title);
		llfanhui=(LinearLayout) findViewById(R.id.llfanhui);
		llshouye=(LinearLayout) findViewById(R.id.llshouye);
		// The back and home bars share one listener, so both lead to Members_HomeActivity rather
		// than MainActivity.
		llshouye.setOnClickListener(onclickfanhui);
		llfanhui.setOnClickListener(onclickfanhui);
		members_title.setText("履职信息");
		aList=new ArrayList<View>();
		LayoutInflater li=getLayoutInflater();
		aList.add(li.inflate(R.layout.members_lvzhixinxi_one,null,false));
		// The page must be inflated and added first, because it is fetched back by index 0 to be
		// filled.
		new Lvzhixinxi_One_fangfa(aList.get(0)).GO();
		
	}
	
	
	/**
	 * Called from the layout. The tapped view's id picks the category, and each case passes tfgo
	 * the id of that category's count view. Ids not listed get an "in development" toast.
	 */
	public void GOLeiBie(View view) {
		switch (view.getId()) {
		case R.id.members_jyta:
			// The category activity opens only when tfgo returns true. finish() then removes this
			// screen from the back stack.
			if (Lvzhixinxi_One_fangfa.tfgo(R.id.ta_shu)) {
				Intent intent=new Intent(this,Members_lvzhixinxi_leibie_jytaActivity.class);
				startActivity(intent);
				finish();
			}else {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.members_sqmy:
			if (Lvzhixinxi_One_fangfa.tfgo(R.id.sqmy_shu)) {
				Intent intent=new Intent(this,Members_lvzhixinxi_leibie_sqmyActivity.class);
				startActivity(intent);
				finish();
			}else {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_LONG);
			}
			break;
		case R.id.members_hyhd:
			if (Lvzhixinxi_One_fangfa.tfgo(R.id.hyhd_shu)) {
				Intent intent=new Intent(this,Members_lvzhixinxi_leibie_hyhdActivity.class);
				startActivity(intent);
				finish();
			}else {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_LONG);
			}
			break;
		case R.id.members_wbjl:
			if (Lvzhixinxi_One_fangfa.tfgo(R.id.wbwxjl_shu)) {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_SHORT);
			}else {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.members_lzbc:
			if (Lvzhixinxi_One_fangfa.tfgo(R.id.lzbc_shu)) {
				Intent intent=new Intent(this,Members_lvzhixinxi_leibie_lzbcActivity.class);
				startActivity(intent);
				finish();
			}else {
				ToastOpen.show(view.getContext(), "没有数据", Toast.LENGTH_SHORT);
			}
			break;

		default:
			ToastOpen.show(getApplicationContext(), "正在开发中...", Toast.LENGTH_SHORT);
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			fuiclick();
		};
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Goes back one level, to the members menu.
	 */
	private void fuiclick() {
			Intent intent = new Intent(this, Members_HomeActivity.class);
			startActivity(intent);
			finish();
	}
	/**
	 * As a field initializer, this runs when the activity is constructed, before onCreate, so the
	 * listener already exists when init attaches it.
	 */
	View.OnClickListener onclickfanhui=new View.OnClickListener() {

		@Override
		public void onClick(View view) {
				fuiclick();
		}
	};
}
