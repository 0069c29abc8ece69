package com.belnoro.hongmao.read.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the current page of a chapter.
 */
public class PageWidget extends View {

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
