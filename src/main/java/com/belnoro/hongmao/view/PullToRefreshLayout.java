/*
 * Pulls by scrolling the layout itself to negative scrollY values rather than moving its child, so
 * the child appears to drop and space opens at the top. downY, dragging and refreshing are shared
 * by onInterceptTouchEvent and onTouchEvent, and a drag may start in either. Once
 * onInterceptTouchEvent returns true, the rest of the gesture reaches onTouchEvent. Every hold or
 * return position is reached through slideTo's animation.
 */
package com.belnoro.hongmao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout around one scrolling child (its first child). Dragging down while that child
 * is at its top pulls the content down by half the finger's travel; released past the threshold
 * (60dp) the content stays pulled to the threshold and OnRefreshListener.onRefresh(this) runs, until
 * refreshFinish(int) slides it back. A shorter pull slides back at once. onLoadMore is part of the
 * listener but this layout has no pull-up, so it is not called.
 */
public class PullToRefreshLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener onRefreshListener;
    /**
     * The travel in pixels a downward move must pass before it counts as a pull, so taps and small
     * jitters still reach the child.
     */
    private final int touchSlop;
    /**
     * 60dp in pixels; at density 3 it is 180.
     */
    private final int threshold;
    private float downY;
    /**
     * True while this layout owns the current gesture. onInterceptTouchEvent returns it, which
     * takes the touch stream from the child.
     */
    private boolean dragging;
    /**
     * Set by a release past the threshold and cleared only by refreshFinish. While it is true
     * canPull refuses, so no second pull starts.
     */
    private boolean refreshing;
    /**
     * The one running slide. It is cancelled before each new one so that two animations never
     * fight over scrollY.
     */
    private ValueAnimator backAnimator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends the refresh and slides the content back. refreshResult is the caller's outcome (0 for
     * success); it does not change what is shown.
     */
    public void refreshFinish(int refreshResult) {
        // With no refresh running, this still animates from the current scrollY to 0.
        refreshing = false;
        slideTo(0);
    }

    private boolean canPull() {
        if (refreshing || getChildCount() == 0) {
            return false;
        }
        View child = getChildAt(0);
        // canScrollVertically(-1) is true while the child can still scroll up; a pull may begin
        // only once it is at its top.
        return !child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position must be recorded here: when the child takes the touch, this
                // layout's onTouchEvent never sees ACTION_DOWN.
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel beyond touchSlop counts; an upward move never starts a
                // drag.
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true steals the gesture: the child gets ACTION_CANCEL and later events come to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Claiming the down while there is a child lets this layout receive the following
                // moves when no child took the touch.
                return getChildCount() > 0;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Half the finger's travel, negated: a 300px drag gives scrollY -150, drawing
                    // the content 150px down. Math.max stops a drag back above the start from
                    // pushing the content up.
                    scrollTo(0, -(int) (Math.max(0, ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only ACTION_UP can trigger a refresh; a cancel always slides back. At
                    // density 3, a 400px drag leaves scrollY at -200, past the 180 threshold, so
                    // the content settles at -180 and onRefresh runs. A 300px drag (-150) slides
                    // back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && -getScrollY() >= threshold) {
                        refreshing = true;
                        // The slide starts before onRefresh, so a listener that calls
                        // refreshFinish at once cancels it and slides to 0 instead.
                        slideTo(-threshold);
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh(this);
                        }
                    } else {
                        slideTo(0);
                    }
                }
                return true;
        }
        // Actions not handled above, such as extra pointers going down, fall through to
        // LinearLayout's default.
        return super.onTouchEvent(ev);
    }

    private void slideTo(int scrollY) {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        backAnimator = ValueAnimator.ofInt(getScrollY(), scrollY);
        // 200ms whatever the distance.
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedValue is a boxed Integer because ofInt was used.
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        backAnimator.start();
    }
}
