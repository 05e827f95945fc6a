/*
 * Fetches the file list behind a button and downloads the files one by one under /sdcard/motf,
 * with a dialog showing per-file progress and a current/total counter. The constructor takes the
 * listing URL and the label from the Btntext in the view's tag. GoDownload posts to that URL, and
 * getgson turns the JSON array into a list of download entries, opens the dialog and calls
 * startxiazai. startxiazai always takes the head of list. Each success removes that head,
 * increments diangqian and calls startxiazai again until the list is empty. Any failure dismisses
 * the dialog and stops the chain.
 */
package com.talrobex.Method;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.TigerOkHttp;
import cn.calvafen.net.http.config.TigerHttpConfig;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerFileRequest;

import com.talrobex.Entity.download;
import com.talrobex.View.AlertDialog;
import com.talrobex.utli.OkHttpClientManager;
import com.talrobex.utli.PathAddress;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//这是文件下载的方法
public class File_download {
	private Context context;
	private AlertDialog ad;
	private String id;
	 
	/**
	 * zongshu is the total file count, and diangqian is the 1-based number of the file now
	 * downloading; the dialog shows them as diangqian/zongshu.
	 */
	private int zongshu,diangqian;
	private String message;
	 private TigerFileRequest request;
	private List<download> list;
	public File_download(Context context, View v) {
		this.context = context;
		// The view's tag must be a Btntext; its url is the endpoint that returns the file list,
		// which GoDownload posts to.
		id=((com.talrobex.Entity.Btntext)v.getTag()).getUrl();
		message=((com.talrobex.Entity.Btntext)v.getTag()).getText();
	}
	// 出现下载界面
	public void GoDownload () {
		String urlpath = id;
	OkHttpClientManager.postAsyn(urlpath, new OkHttpClientManager.ResultCallback<String>() {
		
		@Override
		public void onError(Request request, Exception e) {
			// Separates a missing connection from any other error, which gets the
			// not-yet-updated-materials toast instead.
			if(!PathAddress.isNetworkAvailable(context)){
				Toast.makeText(context, "网络异常无法下载", Toast.LENGTH_LONG).show();
			}else{
				e.printStackTrace();
			Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG).show();
			}
		}
		
		@Override
		public void onResponse(String response) {
			getgson(response);
		}
	});
	}
	private void getgson(String json) {
		// An empty body means there is nothing to download, so no dialog is opened.
		if(json.equals("")){
			Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG).show();
		}else{
		
		list=new ArrayList<download>();
		try {
			JSONArray jsondate=new JSONArray(json);
			for (int i = 0; i < jsondate.length(); i++) {
				JSONObject date=jsondate.getJSONObject(i);
				download zhi=new download();
				zhi.setFileurl(date.getString("fileurl"));
				list.add(zhi);
			}
			
		} catch (JSONException e1) {
			e1.printStackTrace();
			Toast.makeText(context, "尚未更新本次会议材料", Toast.LENGTH_LONG).show();
			return;
		}
		// With three entries zongshu is 3 and the dialog starts at 1/3; an empty array gives 0,
		// and startxiazai then reports completion at once.
		zongshu=list.size();
		diangqian=1;
		dakaiad();
		startxiazai(0);
		}
	}
	
	private void dakaiad() {
		ad = new AlertDialog(context);
		ad.setTitle("下载提示");
		ad.setMessage(message+"-"+"下载");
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
		// Any argument other than 1 proceeds; every call here passes 0.
		if(i==1){
			return;
		}
			if(list.size()!=0){
		download zhi=list.get(0);
		String fengefu="/";
		// For folder a and file b.pdf this is /sdcard/motf//a/b.pdf; the doubled slashes disappear
		// when isUnderBase canonicalizes the path.
		String lujing="/sdcard/motf/"+"/"+ zhi.getWenjianjia()+fengefu+zhi.getWenjian();
		if(!isUnderBase("/sdcard/motf", lujing)){
			ad.dismiss();
			Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
			return;
		}
		xiazaifangfa(zhi.getUrl(), lujing);
		}else {
			Toast.makeText(context, "下载完成", Toast.LENGTH_LONG).show();
			ad.dismiss();
		}
	}
	
	/**
	 * Resolves dot segments and links in both paths, then requires the target to sit strictly
	 * inside base. /sdcard/motf/a/b.pdf passes, while a folder of ../x resolves beside motf and
	 * fails, as does base itself because of the trailing separator. An IOException counts as
	 * outside.
	 */
	private static boolean isUnderBase(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	//下载方法
	private void xiazaifangfa(String url,String buchuanlujng) {

	  
		// 初始化网络配置
    	TigerHttpConfig config=new TigerHttpConfig(context);
    	TigerOkHttp.init(config);
    	 Log.i("sun", buchuanlujng);
		 
		 request=new TigerFileRequest(url, buchuanlujng);
		 
    	
    	request.setRequestCallback(new RequestCallback<File>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                ad.setPb(0);
                // Refreshes the counter for the file about to start, for example 2/3 after one
                // success.
                ad.setshuliang(diangqian+"/"+zongshu);
            }

            @Override
            public void onSuccess(File response) {
            	// Removing the finished head makes the next entry index 0 for the following
            	// startxiazai call.
            	list.remove(0);
            	diangqian=diangqian+1;
            	startxiazai(0);
            }

            @Override
            public void onLoading(long total, long current) {
                super.onLoading(total, current);
                int in =(int)((current * 1.0 / total) * 100);
                ad.setPb(in);
                ad.setjindu(in+"%");
            }

            @Override
            public void onFailure(TigerHttpException e) {
            	// A failure leaves the unfinished entry and all later ones in list and starts no
            	// further request.
            	if(!PathAddress.isNetworkAvailable(context)){
    				ad.dismiss();
    				Toast.makeText(context, "网络异常无法下载", Toast.LENGTH_LONG).show();
    			}else{
    				e.printStackTrace();
                ad.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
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
