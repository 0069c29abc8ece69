/*
 * Passes its size to PageFactory on every size change, which re-pages the chapter, and draws by
 * delegating to PageFactory.draw. init must run before the view is laid out, because the factory
 * and the listener are used without checks.
 */
package com.belnoro.hongmao.read.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belnoro.hongmao.read.util.PageFactory;

/**
 * Shows the current page of a chapter. A tap on the left or right third turns back or on (past
 * the first or last page the listener loads the neighbouring chapter); a tap in the middle asks
 * for the menu.
 */
public class PageWidget extends View {
    public interface OnTapListener {
        void onMenu();

        void onChapter(boolean next);
    }

    private PageFactory pageFactory;
    private OnTapListener listener;

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(PageFactory pageFactory, OnTapListener listener) {
        this.pageFactory = pageFactory;
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        pageFactory.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        pageFactory.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the lifting finger counts, and returning true for every event keeps the gesture
            // coming here. With width 1080, x below 360 turns back, x above 720 turns on, and
            // anything between opens the menu.
            float third = getWidth() / 3f;
            if (event.getX() < third) {
                if (!pageFactory.prePage()) {
                    listener.onChapter(false);
                }
            } else if (event.getX() > 2 * third) {
                if (!pageFactory.nextPage()) {
                    listener.onChapter(true);
                }
            } else {
                listener.onMenu();
            }
            invalidate();
        }
        return true;
    }
}
