/*
 * Animates text size on selection change. setSelected compares the old and new state and, only on
 * a real change, runs a ValueAnimator from the current pixel size to the target size in pixels,
 * applying it each frame. A new change cancels the running animation and starts from wherever that
 * one stopped, so quick toggles never jump.
 */
package com.belnoro.hongmao.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A tab title whose text grows to 18sp when selected and shrinks back to 15sp when not, animated
 * from its current size. Drive it with setSelected(boolean).
 */
public class SizeAnmotionTextview extends TextView {

    private static final float SELECTED_SP = 18;
    private static final float NORMAL_SP = 15;

    private ValueAnimator animator;

    public SizeAnmotionTextview(Context context) {
        this(context, null);
    }

    public SizeAnmotionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets the starting size without animation, matching isSelected at construction.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected() ? SELECTED_SP : NORMAL_SP);
    }

    @Override
    public void setSelected(boolean selected) {
        // Read before super changes the state; afterwards the two would always match.
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        // Setting the same state again changes nothing, so repeated calls, such as a parent
        // passing its selection down, do not restart the animation.
        if (!changed) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // The sp sizes are converted to pixels with the font scale, for example 18sp at a scaled
        // density of 3 is 54px.
        float target = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                selected ? SELECTED_SP : NORMAL_SP, getResources().getDisplayMetrics());
        animator = ValueAnimator.ofFloat(getTextSize(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // COMPLEX_UNIT_PX because both ends are already pixels; sp here would scale them
                // twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
