/*
 * Shows a toast in the centre of the screen, rather than at its default position, with the given
 * text and duration.
 */
package com.talrobex.Method;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastOpen {

	/**
	 * duration should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
	 */
	public static void show(Context context, String text, int duration) {
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
