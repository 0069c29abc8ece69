/*
 * Follows a ViewPager through a page-change listener and redraws a filled rectangle under the
 * current page. The listener stores the left page index and the fraction scrolled toward the next
 * page. onDraw turns these into a left edge and trims each side by lineInset, which subclasses
 * override. The view is 3dp tall unless its layout gives another height.
 */
package com.belnoro.hongmao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.hongmao.R;

/**
 * Draws a line under the current page of a ViewPager: the view's width is split into one slot per
 * page and the line fills the current slot, sliding along while the pager scrolls.
 */
public class UnderlinePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setViewPager; onDraw draws nothing before then.
     */
    private ViewPager viewPager;
    /**
     * The left of the two visible pages while scrolling, as onPageScrolled reports it; the
     * selected page when idle.
     */
    private int currentPage;
    /**
     * Fraction of the way from currentPage to the next page, from 0 up to below 1.
     */
    private float positionOffset;
    /**
     * Kept so that onPageSelected can tell a settled jump from one that scrolling will report.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Starting values come from the pager now, so the line is placed correctly before any
        // scroll event.
        currentPage = viewPager.getCurrentItem();
        positionOffset = 0;
        // addOnPageChangeListener keeps any listeners already on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                currentPage = position;
                // Example: halfway from page 1 to page 2 gives position 1 and offset 0.5, so the
                // line sits 1.5 slots from the left.
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }

            @Override
            public void onPageSelected(int position) {
                // A jump without scrolling reports no onPageScrolled when the pager has no size yet.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    currentPage = position;
                    positionOffset = 0;
                    invalidate();
                }
            }
        });
        invalidate();
    }

    /**
     * The part of a page's slot, at each side, that the line leaves empty.
     */
    protected float lineInset(float slotWidth) {
        // Zero here, so the line fills its whole slot.
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 3dp in pixels. resolveSize keeps it under UNSPECIFIED, takes the parent's size under
        // EXACTLY, and caps it under AT_MOST. The width takes whatever its spec gives.
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter or no pages draws nothing, which also keeps the division below
        // from using zero.
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Example: 360px wide with no padding and 3 pages gives 120px slots. On page 1 with offset
        // 0.5, the line spans 180 to 300.
        float slotWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + slotWidth * (currentPage + positionOffset);
        float inset = lineInset(slotWidth);
        canvas.drawRect(left + inset, getPaddingTop(), left + slotWidth - inset,
                getHeight() - getPaddingBottom(), paint);
    }
}
