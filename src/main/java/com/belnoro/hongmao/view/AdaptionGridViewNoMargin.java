/*
 * Adds no behaviour to AdaptionGridView and only gives layouts a separate class name.
 */
package com.belnoro.hongmao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same all-rows grid as AdaptionGridView, used by the search screen; its spacing comes from
 * the layout.
 */
public class AdaptionGridViewNoMargin extends AdaptionGridView {

    /**
     * All three constructors pass straight to the parent, so measuring stays the all-rows measure.
     */
    public AdaptionGridViewNoMargin(Context context) {
        super(context);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptionGridViewNoMargin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
