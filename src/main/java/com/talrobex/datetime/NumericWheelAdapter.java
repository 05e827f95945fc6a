package com.talrobex.datetime;

/**
 * The numbers from min to max, as text of at least the given width (zero-padded).
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends count: 1 to 12 gives 12 items.
        return max - min + 1;
    }

    public String getItem(int index) {
        // An out-of-range index gives null, which WheelView leaves blank at the ends.
        return index >= 0 && index < getItemsCount() ? String.format(format, min + index) : null;
    }

    /**
     * Both ends are measured, because a negative min can print longer than max.
     */
    public int getMaximumLength() {
        return Math.max(String.format(format, max).length(), String.format(format, min).length());
    }
}
