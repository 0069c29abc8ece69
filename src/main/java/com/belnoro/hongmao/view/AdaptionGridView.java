/*
 * Overrides only the vertical measure of GridView; width, adapter and layout behaviour stay the
 * platform's.
 */
package com.belnoro.hongmao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures all its rows, so it can sit inside a ScrollView at its full height
 * instead of scrolling on its own.
 */
public class AdaptionGridView extends GridView {

    public AdaptionGridView(Context context) {
        super(context);
    }

    public AdaptionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptionGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size makes GridView add up the heights of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift keeps the size within the 30 bits a MeasureSpec has beside its two mode bits.
        // The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
