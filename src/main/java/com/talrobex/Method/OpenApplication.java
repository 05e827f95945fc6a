/*
 * Launches an installed app through its launch intent; when the package has none, it either shows
 * a toast or starts downloading the package through APP_update_download.
 */
package com.talrobex.Method;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Opens another installed app by its package name.
 */
public class OpenApplication {

	// 打开应用, 没有安装时提示 toast
	public static void dopenapp(Context context, String packageName, String toast) {
		if (!open(context, packageName)) {
			Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		}
	}

	// 打开应用, 没有安装时下载安装包
	public static void downapp(Context context, String packageName, String name, String apkUrl) {
		if (!open(context, packageName)) {
			new APP_update_download(context, apkUrl, name).GoDownload();
		}
	}

	/**
	 * Returns false when the package manager gives no launch intent, meaning the app is absent or
	 * has no launcher activity. NEW_TASK is added because the context may not be an activity.
	 */
	private static boolean open(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}
}
