/*
 * Loads one user's count figures from lzxx.do and writes them into five TextViews of a given view.
 * GO must run first: init binds the TextViews, then getdate posts method lzCount with the loginId
 * stored under logname in the CCPC preferences. getgson strips the response's outer characters,
 * parses the rest into LvZhiXinXi and, when its type is 1, shows the five counts. The TextViews
 * and the parsed result are static, so tfgo reads whatever the most recent load from any instance
 * produced.
 */
package com.talrobex.Method;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrobex.Entity.LvZhiXinXi;
import com.talrobex.R;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

public class Lvzhixinxi_One_fangfa {
	private View v;
	private static TextView ta_shu,sqmy_shu,hyhd_shu,wbwxjl_shu,lzbc_shu;
	static LvZhiXinXi lzxx;

	public Lvzhixinxi_One_fangfa(View v) {
		this.v = v;
	}
	public void GO(){
		init();
		getdate();
	}
	private void init() {
		ta_shu=(TextView) v.findViewById(R.id.ta_shu);
		sqmy_shu=(TextView) v.findViewById(R.id.sqmy_shu);
		hyhd_shu=(TextView) v.findViewById(R.id.hyhd_shu);
		wbwxjl_shu=(TextView) v.findViewById(R.id.wbwxjl_shu);
		lzbc_shu=(TextView) v.findViewById(R.id.lzbc_shu);
	}
	//获取数据的方法
		private void getdate() {
			SharedPreferences sp = v.getContext()
					.getSharedPreferences("CCPC",Context.MODE_PRIVATE);
			// Falls back to 0 when no login name has been saved.
			String logname=sp.getString("logname", "0");
			String urlA = PathAddress.HttpPath + "lzxx.do";
			Map<String, String> params=new HashMap<String, String>();
			params.put("method", "lzCount");
			params.put("loginId", logname);
			OkHttpClientManager.postAsyn(urlA,
					new OkHttpClientManager.ResultCallback<String>() {
						@Override
						public void onError(Request request,
								Exception e) {
							if(!PathAddress.isNetworkAvailable(v.getContext())){
								ToastOpen.show(v.getContext(), "网络异常", Toast.LENGTH_LONG);
							}else{
								e.printStackTrace();
								ToastOpen.show(v.getContext(), "数据出现异常", Toast.LENGTH_LONG);
							}
						}

						@Override
						public void onResponse(final String response) {
							getgson(response);
						}
					}, params);
		}

		private void getgson(String json){
			// Drops the first and last characters, turning [{...}] into {...}; anything shorter
			// than 2 characters becomes empty, which Gson parses to null and the check below then
			// reports.
			json=json.length()<2?"":json.substring(1, json.length()-1);
			Log.i("sun", json);
			Gson gson=new Gson();
			lzxx=gson.fromJson(json, LvZhiXinXi.class);
			if(lzxx==null){
				ToastOpen.show(v.getContext(), "数据出现异常", Toast.LENGTH_LONG);
			}else if(lzxx.getType().equals("0")){
				ToastOpen.show(v.getContext(), "没有数据", Toast.LENGTH_LONG);
			}else if(lzxx.getType().equals("1")){
			ta_shu.setText(lzxx.getJyta()+"");
			sqmy_shu.setText(lzxx.getSqmy()+"");
			hyhd_shu.setText(lzxx.getHyhd()+"");
			wbwxjl_shu.setText(lzxx.getWxwbjl()+"");
			lzbc_shu.setText(lzxx.getLzbc()+"");
			}else if(lzxx.getType().equals("-1")){
				ToastOpen.show(v.getContext(), "数据出现异常", Toast.LENGTH_LONG);
			}

			
		}
		// 对应的数量为0时返回false，数量未取到时也返回false
		public static final boolean tfgo(int id){
			if(lzxx==null){
				return false;
			}else if(R.id.ta_shu==id&&"0".equals(lzxx.getJyta()+"")){
				return false;
			}else if(R.id.sqmy_shu==id&&"0".equals(lzxx.getSqmy()+"")){
				return false;
			}else if(R.id.hyhd_shu==id&&"0".equals(lzxx.getHyhd()+"")){
				return false;
			}else if(R.id.wbwxjl_shu==id&&"0".equals(lzxx.getWxwbjl()+"")){
				return false;
			}else if(R.id.lzbc_shu==id&&"0".equals(lzxx.getLzbc()+"")){
				return false;
			}else{
				return true;
			}
		}
}
