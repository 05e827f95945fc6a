/*
 * Keeps a current index into the adapter. onMeasure makes the view three rows tall, onDraw paints
 * the current item between its neighbours, and touch moves turn the index by whole rows.
 * setAdapter must come before setCurrentItem, because setCurrentItem ignores any index while the
 * adapter is null.
 */
package com.talrobex.datetime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of the adapter's items: the current one in the middle, its neighbours above and below;
 * dragging up or down turns it one item per row height.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 3;
    private WheelAdapter adapter;
    private int currentItem;
    private float lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter's range, or any index while no adapter is set, is ignored and
     * leaves the current item unchanged.
     */
    public void setCurrentItem(int index) {
        if (adapter != null && index >= 0 && index < adapter.getItemsCount()) {
            currentItem = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row height is 1.6 times the text size. For example, size 40 gives rows of 64 and a
        // height of 192. setTextSize calls requestLayout so this is recomputed.
        int rowHeight = (int) (paint.getTextSize() * 1.6f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rowHeight * VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        int rowHeight = getHeight() / VISIBLE_ITEMS;
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            // With three rows, row 0 shows currentItem-1, row 1 currentItem and row 2
            // currentItem+1. NumericWheelAdapter returns null past its ends, so the first item has
            // a blank row above it.
            String text = adapter.getItem(currentItem + row - VISIBLE_ITEMS / 2);
            if (text == null) continue;
            paint.setColor(row == VISIBLE_ITEMS / 2 ? Color.BLACK : Color.GRAY);
            // The baseline sits at 0.7 of each row, which places the glyphs roughly in the row's
            // middle.
            canvas.drawText(text, getWidth() / 2f, rowHeight * row + rowHeight * 0.7f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Math.max keeps the divisor at least 1 while the view has no height yet.
            int rowHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
            // Dragging up makes lastY - y positive, which moves to later items. The int cast drops
            // partial rows. For example, with rows of 64, a drag of 150 px gives 2 steps.
            int steps = (int) ((lastY - event.getY()) / rowHeight);
            if (steps != 0) {
                setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
                // Moving lastY by whole rows only keeps the remainder, 22 px in the example above,
                // so slow drags still add up to a step.
                lastY -= steps * rowHeight;
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture's move
        // events.
        return true;
    }
}
