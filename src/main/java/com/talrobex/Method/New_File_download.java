/*
 * Fetches the file list for one meeting and downloads the files one at a time, while a dialog
 * shows the file count and percentage. GoDownload posts the meeting id taken from the clicked
 * view's tag, along with the stored login name. getgson parses the reply into the list, then
 * dakaiad builds the dialog and startxiazai starts the queue. Each download takes the head of the
 * list; on success the callback removes it, bumps the counter and calls startxiazai again, until
 * the empty list closes the dialog.
 */
package com.talrobex.Method;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.TigerOkHttp;
import cn.calvafen.net.http.config.TigerHttpConfig;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerFileRequest;

import com.talrobex.Entity.Btntext;
import com.talrobex.Entity.download;
import com.talrobex.View.AlertDialog;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class New_File_download {
	private List<download> list;
	private Context context;
	/**
	 * Total number of files, fixed once the reply is parsed; it is the right-hand number in the
	 * "n/total" text.
	 */
	private int zongshu;
	/**
	 * One-based number of the file now downloading; it starts at 1 and is raised after each
	 * success.
	 */
	private int diangqian;
	private  AlertDialog ad;
	private String id;
	private String message;
	private TigerFileRequest request;

	public New_File_download(Context context, View view) {
		super();
		this.context = context;
		// The tag must be a Btntext, or the cast throws ClassCastException; the tag is read once
		// for the meeting id and once for the dialog title text.
		this.id = ((Btntext) view.getTag()).getId();
		this.message = ((Btntext) view.getTag()).getText();
	}

	public void GoDownload() {
		
		
		SharedPreferences spf = this.context.getSharedPreferences("CCPC", Context.MODE_PRIVATE);
		// "0" is sent as the uid when no login name has been saved.
		String logname = spf.getString("logname", "0");
		
		
		Map<String, String> param = new HashMap<String, String>();
		param.put("mettingId", this.id);
		param.put("uid", logname);
		String url = PathAddress.HttpPath + "upload.do";
		OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request arg0, Exception arg1) {
				// The same callback covers an unreachable network and a server error, so the
				// network state chooses which message the user sees.
				if (PathAddress.isNetworkAvailable(context)) {
					arg1.printStackTrace();
					Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(context, "网络异常无法下载", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onResponse(String arg0) {
				getgson(arg0);

			}
		}, param);
	}

	private void getgson(String arg0) {
		// An empty body means the meeting has no materials yet; it is reported before any JSON
		// parsing is tried.
		if(arg0.equals("")){
			Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG).show();
			return;
		}
		
		JSONArray jsonarray = null;
		JSONObject jsonObject = null;
		int state;
		String data;
		list = new ArrayList<download>();
		try {
			jsonarray = new JSONArray(arg0);
			// Only the first element of the outer array is read; its state must be 1, and its
			// "data" field is itself a JSON array held as a string.
			jsonObject = jsonarray.getJSONObject(0);
			state = jsonObject.getInt("state");
			if(state!=1){
				Toast.makeText(context, "数据异常", Toast.LENGTH_LONG).show();
				return;
			}
			data=jsonObject.getString("data");
			jsonarray=new JSONArray(data);
			for (int i = 0; i < jsonarray.length(); i++) {
				jsonObject = jsonarray.getJSONObject(i);
				download download=new download();
				download.setFileurl(jsonObject.getString("url"));
				list.add(download);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG).show();
			return;
		}
		
		// With three URLs, for example, zongshu is 3 and the dialog first shows "1/3".
		zongshu=list.size();
		diangqian = 1;
		dakaiad();
		startxiazai(0);
	}
	
	private void dakaiad() {
		ad=new AlertDialog(context);
		ad.setTitle("下载提示");
		ad.setMessage(message+"-下载");
		ad.setPb(0);
		ad.setjindu("0%");
		
		ad.setshuliang(diangqian+"/"+zongshu);
		ad.btnonclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ad.dismiss();
			}
		});
	
	}

	private void startxiazai(int i) {
		// 1 stops the queue; any other value downloads the next file in the list
		if (i != 1) {

			if (list.size() != 0) {
				download download=list.get(0);
				
				// The double slash is harmless, because the canonical path check below collapses
				// it.
				String mulu = "/sdcard/motf//"+download.getWenjianjia()+"/"+download.getWenjian();
				if (!isInsideBase("/sdcard/motf", mulu)) {
					ad.dismiss();
					Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
					return;
				}
				xiazaifangfa(download.getUrl(), mulu);
			} else {
				Toast.makeText(context, "下载完成", Toast.LENGTH_LONG).show();
				ad.dismiss();

			}
		}

	}

	/**
	 * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
	 * rejects the base itself and siblings such as "/sdcard/motf2/x", which share the prefix text.
	 */
	private static boolean isInsideBase(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	private void xiazaifangfa(String url, String mulu) {

		// The HTTP client is set up again before every file in the queue.
		TigerOkHttp.init(new TigerHttpConfig(context));
		Log.i("sun", mulu);
		request = new TigerFileRequest(url, mulu);
		request.setRequestCallback(new RequestCallback<File>() {

			@Override
			public void onPreExecute() {
				super.onPreExecute();
				ad.setPb(0);
				ad.setshuliang(diangqian+"/"+zongshu);
			}

			@Override
			public void onSuccess(File result) {
				// Removing the finished head is what moves the queue on; startxiazai always reads
				// index 0.
				list.remove(0);
				diangqian++;
				startxiazai(0);
			}

			@Override
			public void onLoading(long total, long current) {
				super.onLoading(total, current);
				// For example, 512 of 2048 bytes gives 0.25 × 100, which is shown as 25%.
				int progress = (int) ((double) current / (double) total * 100);
				
				ad.setPb(progress);
				ad.setjindu(progress+ "%");
			}

			@Override
			public void onFailure(TigerHttpException e) {
				// Either way the dialog closes; the queue is not restarted.
				if (PathAddress.isNetworkAvailable(context)) {
					
					e.printStackTrace();
					ad.dismiss();
					Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
					
				} else {
					ad.dismiss();
					Toast.makeText(context, "网络异常无法下载", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onAfterExecute() {
				super.onAfterExecute();
			}

		});
		TigerOkHttp.getAsync(request);
	}

}
