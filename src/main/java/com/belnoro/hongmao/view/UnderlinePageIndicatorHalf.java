/*
 * Narrows the parent's underline by overriding only its inset.
 */
package com.belnoro.hongmao.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An UnderlinePageIndicator whose line covers the middle half of the current page's slot.
 */
public class UnderlinePageIndicatorHalf extends UnderlinePageIndicator {

    public UnderlinePageIndicatorHalf(Context context) {
        super(context);
    }

    public UnderlinePageIndicatorHalf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float lineInset(float slotWidth) {
        // A quarter of the slot off each side leaves the middle half: a 120px slot gives a 60px
        // line from 30 to 90 within the slot.
        return slotWidth / 4;
    }
}
