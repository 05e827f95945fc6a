/*
 * Performs the same update download as APP_update_download, driven the same way. GoDownload shows
 * the progress dialog, and xiazaifangfa queues an asynchronous file request into /sdcard/CCPC,
 * named after message. Progress callbacks update the bar and percentage text; on success the
 * dialog is dismissed and openFile launches the installer, and on failure the dialog is dismissed
 * and a toast is shown. Unlike APP_update_download, xiazaifangfa here makes no TigerOkHttp.init
 * call before queuing the request.
 */
package com.talrobex.Method;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.calvafen.net.common.RequestCallback;
import cn.calvafen.net.http.TigerOkHttp;
import cn.calvafen.net.http.exeception.TigerHttpException;
import cn.calvafen.net.http.request.TigerFileRequest;

import com.talrobex.View.AlertDialog;
import com.talrobex.activity.LoginActivity;

import java.io.File;

//这是软件更新的下载
public class APP_update_download2 {
	private Context context;
	private AlertDialog ad;
	private String url;
	private String message;
	private TigerFileRequest request;
	public APP_update_download2(Context context, String url,String message) {
		this.context = context;
		this.url = url;
		this.message=message;
	}
	// 出现下载界面
	public void GoDownload() {
		ad = new AlertDialog(context);
		ad.setTitle("下载提示");
		ad.setMessage(message);
		ad.setPb(0);
		ad.setjindu("0%");
		ad.setshuliangyinchang(View.GONE);
		xiazaifangfa();
		ad.setbtnyinchang("");
	}
	
	//下载方法
	private void xiazaifangfa() {

		 // With message v2 the file lands at /sdcard/CCPC//v2.apk, and the request is tagged 123,
		 // as in APP_update_download.
		 request=new TigerFileRequest(url, "/sdcard/CCPC//"+message+".apk");
		 	request.setTag("123");
        	request.setRequestCallback(new RequestCallback<File>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                ad.setPb(0);
            }

            @Override
            public void onSuccess(File response) {
            	ad.dismiss();
                openFile(response);
            }

            @Override
            public void onLoading(long total, long current) {
                super.onLoading(total, current);
                // Integer percentage, truncated: 300 of 1000 bytes gives 30, shown on the bar and
                // as 30%.
                int in =(int)((current * 1.0 / total) * 100);
                ad.setPb(in);
                ad.setjindu(in+"%");
            }

            @Override
            public void onFailure(TigerHttpException e) {
                e.printStackTrace();
                ad.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAfterExecute() {
                super.onAfterExecute();
            }
        });

        TigerOkHttp.getAsync(request);

	}
	private void xiazaifangfa2() {
	}  
	// 打开APK程序代码
	private void openFile(File f) {
		Intent intent = new Intent();
    	// Lets startActivity work from a context that is not an Activity.
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
        intent.setAction(Intent.ACTION_VIEW);  
		Uri data = Uri.fromFile(f);
        //设置intent的Data和Type，达到的效果就是调用系统的apk安装器来安装这个apk  
        intent.setDataAndType(data, "application/vnd.android.package-archive");
		context.startActivity(intent);
		// Finishes the static LoginActivity instance after the installer has been started.
		LoginActivity.instance.finish();
	}
}
