package com.talrobex.datetime;

import android.view.View;

import com.talrobex.R;

/**
 * Drives the wheels of the timepicker layout: type 1 picks a year ("yyyy"), type 2 a year and a
 * month ("yyyy-MM"); the other wheels stay hidden.
 */
public class WheelMain {
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;
    public int screenheight;
    private final View view;
    private final int type;
    private WheelView wv_year;
    private WheelView wv_month;

    public WheelMain(View view, int type) {
        this.view = view;
        this.type = type;
    }

    /**
     * month is 0-based, as Calendar gives it.
     */
    public void initDateTimePicker(int year, int month, int day) {
        // The division comes first: 1920 gives 19 * 3 = 57. While screenheight is unset it is 0,
        // so the wheels keep their default size.
        int textSize = screenheight / 100 * 3;
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%d"));
        // A year outside 1990..2100 is ignored by setCurrentItem, and the wheel stays where it
        // was.
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        // The 0-based month is used directly as the index: index 0 shows "01".
        wv_month.setCurrentItem(month);
        wv_month.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (textSize > 0) {
            wv_year.setTextSize(textSize);
            wv_month.setTextSize(textSize);
        }
    }

    public String getTime() {
        // This reverses the index mapping: year index 0 gives "1990", and month index 2 gives
        // "-03".
        String time = String.valueOf(wv_year.getCurrentItem() + START_YEAR);
        if (type == 2) {
            time += "-" + String.format("%02d", wv_month.getCurrentItem() + 1);
        }
        return time;
    }
}
