/*
 * Reads the default display's metrics once, in the constructor, and keeps only the pixel height.
 * Because the field is final, the value does not follow later changes such as rotation.
 */
package com.talrobex.datetime;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size, read from the activity's display.
 */
public class ScreenInfo {
    private final int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
