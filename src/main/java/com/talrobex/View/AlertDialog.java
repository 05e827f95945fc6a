/*
 * Wraps an untitled, non-cancellable Dialog built from dialog_normal_layout. Because show runs in
 * the constructor, the views are visible before any setter is called. Callers then push the title,
 * message, progress and the jindu and shuliang texts through the setters, hide or wire the button,
 * and close it with dismiss. As with any view, these calls belong on the main thread.
 */
package com.talrobex.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrobex.R;

/**
 * The download progress dialog (dialog_normal_layout), shown as soon as it is made.
 */
public class AlertDialog {
	private Dialog dialog;
	private TextView title;
	private TextView message;
	private ProgressBar pb;
	private TextView jindu;
	private TextView shuliang;
	private Button negativeButton;

	public AlertDialog(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_normal_layout);
		// Not cancellable, so Back and taps outside leave it open; it closes through dismiss, e.g.
		// from the button's listener.
		dialog.setCancelable(false);
		title = (TextView) dialog.findViewById(R.id.title);
		message = (TextView) dialog.findViewById(R.id.message);
		pb = (ProgressBar) dialog.findViewById(R.id.pb);
		jindu = (TextView) dialog.findViewById(R.id.jindu);
		shuliang = (TextView) dialog.findViewById(R.id.shuliang);
		negativeButton = (Button) dialog.findViewById(R.id.negativeButton);
		dialog.show();
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	public void setPb(int progress) {
		pb.setProgress(progress);
	}

	public void setjindu(String text) {
		jindu.setText(text);
	}

	public void setshuliang(String text) {
		shuliang.setText(text);
	}

	// 数量的显示或隐藏
	public void setshuliangyinchang(int visibility) {
		shuliang.setVisibility(visibility);
	}

	// 隐藏按钮
	public void setbtnyinchang(String text) {
		// GONE also frees the button's space in the layout, unlike INVISIBLE.
		negativeButton.setVisibility(View.GONE);
	}

	public void btnonclick(View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
