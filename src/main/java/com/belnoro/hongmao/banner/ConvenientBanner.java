/*
 * The pager adapter reads the datas and holderCreator that setPages sets, so setPages must come
 * before pages are built. The click listener may be set afterwards, since each page looks it up
 * when tapped. Turning is driven by turnTask on a main-looper Handler. startTurning schedules it
 * and it re-posts itself while turning is true. onDetachedFromWindow cancels it and
 * onAttachedToWindow schedules it again. initbanner performs setPages, setOnItemClickListener and
 * startTurning, in that order, from server JSON.
 */
package com.belnoro.hongmao.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.banner.holder.CBViewHolderCreator;
import com.belnoro.hongmao.banner.holder.Holder;
import com.belnoro.hongmao.banner.listener.OnItemClickListener;
import com.belnoro.hongmao.bean.BannerItemStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner: a ViewPager whose pages are built by the creator's Holders (createView, then
 * UpdateUI with that position's item). startTurning advances one page every interval, wrapping
 * to the first. Unless the layout gives it an exact height, it is as tall as its tallest page.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    private final ViewPager viewPager;
    /**
     * Bound to the main looper, so turnTask runs on the UI thread where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty list, so getCount and turnTask see zero pages before setPages.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private OnItemClickListener onItemClickListener;
    /**
     * Milliseconds between turns, kept so turning can resume after the view is reattached.
     */
    private long turningTime;
    /**
     * Only ever set to true, by startTurning, so once started the banner resumes on every
     * reattach.
     */
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            // With one page or none there is nowhere to turn. The task still re-posts, so pages
            // set later by setPages start turning.
            if (turning && count > 1) {
                // The modulo wraps around: with 4 pages, page 3 goes to (3 + 1) % 4 = 0, the first
                // page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            if (turning) {
                handler.postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ViewPager is built in code and fills the banner in both directions.
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        // A new adapter replaces the old one and its pages.
        viewPager.setAdapter(new BannerPagerAdapter());
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Turns one page every turningTime milliseconds until the view leaves the window.
     */
    public ConvenientBanner<T> startTurning(long turningTime) {
        // Removing first keeps a second startTurning from running two chains of turnTask at once.
        handler.removeCallbacks(turnTask);
        this.turningTime = turningTime;
        turning = true;
        // The first turn comes one full interval after the call.
        handler.postDelayed(turnTask, turningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the interval from the moment of attaching, and only if startTurning was called
        // before.
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the handler holds no task for a detached view; turning stays
        // true for a later reattach.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, such as a fixed size, the layout's value is used as it is.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A first pass lets the ViewPager add its pages, which it does while measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Pages are measured at the banner's width minus its horizontal padding.
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                // An UNSPECIFIED height lets each page report its natural height.
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            // Tallest page plus vertical padding: pages of 180 and 200 px with 8 px padding top
            // and bottom give 216 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        // The final pass measures with that exact height, or with the given spec when it was
        // already exact.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // createHolder is called for every page built, so each page gets its own holder.
            Holder<T> holder = holderCreator.createHolder();
            View page = holder.createView(getContext(), position);
            // datas must hold this position; createView makes the view first, then UpdateUI fills
            // it with this position's item.
            holder.UpdateUI(getContext(), position, datas.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setPages still applies.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view that instantiateItem returned.
            container.removeView((View) object);
        }
    }

    /**
     * Fills a banner from the server's JSON array of BannerItemStore: pages of
     * HomeBannerHolderViewComic, turning every ms milliseconds; a tap opens BookInfoActivity with
     * "book_id" set to the item's content. flag is accepted for the callers' signature and does
     * not change anything.
     */
    public static void initbanner(final FragmentActivity activity, Gson gson, String json, ConvenientBanner banner, int ms, int flag) {
        // Gson gives null for a null or empty json string; that becomes an empty list when the
        // pages are set.
        final List<BannerItemStore> items = gson.fromJson(json, new TypeToken<List<BannerItemStore>>() {
        }.getType());
        // The raw banner parameter is cast so that typed pages can be set; the cast is unchecked.
        @SuppressWarnings("unchecked")
        ConvenientBanner<BannerItemStore> storeBanner = (ConvenientBanner<BannerItemStore>) banner;
        storeBanner.setPages(new CBViewHolderCreator<HomeBannerHolderViewComic>() {
            @Override
            public HomeBannerHolderViewComic createHolder() {
                return new HomeBannerHolderViewComic();
            }
        }, items == null ? new ArrayList<BannerItemStore>() : items);
        storeBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, BookInfoActivity.class);
                // position indexes the same items list the pages were built from.
                intent.putExtra("book_id", items.get(position).getContent());
                activity.startActivity(intent);
            }
        });
        // Turning starts at once, with ms milliseconds between pages.
        storeBanner.startTurning(ms);
    }
}
