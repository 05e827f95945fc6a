/*
 * Shows a titleless dialog and then loads one image into it. setImage shows the dialog at once,
 * fetches the address with a new OkHttp client on a background thread, decodes the bytes to a
 * Bitmap and posts it to the main thread for the ImageView. Tapping the image dismisses the
 * dialog.
 */
package com.talrobex.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.talrobex.R;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * A dialog showing one image fetched from its address; a tap on the image closes it.
 */
public class ImageDialog {
	private Dialog dialog;
	private ImageView image;

	public ImageDialog(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.imagedialog);
		image = (ImageView) dialog.findViewById(R.id.dialog_image);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public void setImage(String url) {
		// Created here so the decoded bitmap can be handed back to the main looper, the only place
		// views may be touched.
		final Handler handler = new Handler(Looper.getMainLooper());
		dialog.show();
		new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// decodeStream returns null for bytes it cannot decode, and setImageBitmap then
				// clears the image.
				final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
				// Closed after decoding so the connection is released.
				response.body().close();
				handler.post(new Runnable() {
					@Override
					public void run() {
						image.setImageBitmap(bitmap);
					}
				});
			}
		});
	}
}
