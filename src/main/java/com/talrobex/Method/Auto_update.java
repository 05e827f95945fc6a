/*
 * Asks the server whether an app update exists and, if so, offers it. getGO posts the installed
 * versionName as num to ZDGX.do. getgson reads the response as a JSON array whose first object
 * carries state and url, and ProcessingData then acts on state. Only state 0 raises a confirm
 * dialog: confirming starts Auto_update_download with the url, and cancelling finishes the login
 * screen. A network error shows a toast, while unparseable JSON is logged and ignored.
 */
package com.talrobex.Method;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.talrobex.activity.LoginActivity;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

   //这是自动更新的方法
public class Auto_update {
	private Auto_update_download download;
	private Context context;
	public Auto_update(Context context) {
		this.context = context;
	}
	public void getGO(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("num",getVersion());
		String urlA=PathAddress.HttpPath+"ZDGX.do";
		OkHttpClientManager.postAsyn(urlA, new OkHttpClientManager.ResultCallback<String>() {
			
			@Override
			public void onError(Request request, Exception e) {
				e.printStackTrace();
			          Toast.makeText(context, "网络出现异常", Toast.LENGTH_LONG).show();
			}
			
			@Override
			public void onResponse(String response) {
				getgson(response);
			}
		}, params);
	}
	private void getgson(String json) {
		int state;
		String url;
		try {
			JSONArray array=new JSONArray(json);
			// An empty array, or a missing state or url, throws JSONException here, which ends the
			// check without any message to the user.
			JSONObject date=array.getJSONObject(0);
			
			state=date.getInt("state");
			url=date.getString("url");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
ProcessingData(state,url);
	}
	private void ProcessingData(int state,String urllj) {
	switch (state) {
	case 0:
	     download=new Auto_update_download(context, urllj, "应用更新");
		// The dialog cannot be cancelled, so it closes only through one of its two buttons.
		new AlertDialog.Builder(context)
		.setCancelable(false).setMessage("是否更新应用?")
		.setTitle("应用更新")
		.setPositiveButton("确定",  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				download.GoDownload();
			}
		}).setNegativeButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				LoginActivity.instance.finish();
			}
		}).show();
		break;
		// Any other state, for example 1, does nothing.
		default:
		break;
	}
	}
	private String getVersion() {
	    // This fallback text is what gets sent as num when the package lookup throws.
	    String version="无法获取版本号";
	    try {
	    	PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			 version = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
	    return version;
	}		    
}
