/*
 * Hosts the shelf and the downloads as two pager pages under a tab bar with an underline
 * indicator. The tabs and the pager stay in step both ways: a tab click moves the pager, and every
 * page change updates which tab is selected.
 */
package com.belnoro.hongmao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.MyFragmentPagerAdapter;
import com.belnoro.hongmao.book.fragment.DownMangerBookFragment;
import com.belnoro.hongmao.book.fragment.ReadHistoryBookFragment;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BookshelfFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_shelf_viewpage)
    public ViewPager fragment_newbookself_viewpager;
    @BindView(R.id.fragment_bookself_topbar)
    public RelativeLayout fragment_bookself_topbar;
    @BindView(R.id.fragment_shelf_indicator)
    public UnderlinePageIndicator indicator;
    @BindView(R.id.fragment_shelf_xiaoshuo)
    public SizeAnmotionTextview fragment_shelf_xiaoshuo;
    @BindView(R.id.fragment_shelf_manhau)
    public SizeAnmotionTextview fragment_shelf_manhau;

    @Override
    public int initContentView() {
        return R.layout.fragment_bookshelf;
    }

    /**
     * The shelf and the downloaded books, one page each; the tab texts select them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order here fixes the page index: 0 is the shelf, since the no-argument
        // ReadHistoryBookFragment keeps shelf true, and 1 is the downloads.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ReadHistoryBookFragment());
        fragments.add(new DownMangerBookFragment());
        // The child fragment manager is used because the pages live inside this fragment.
        fragment_newbookself_viewpager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        indicator.setViewPager(fragment_newbookself_viewpager);
        fragment_newbookself_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab is selected only for its own page, so exactly one tab is on at a time.
                fragment_shelf_xiaoshuo.setSelected(position == 0);
                fragment_shelf_manhau.setSelected(position == 1);
            }
        });
        // Set by hand because the listener fires only on later page changes, not for the first
        // page shown.
        fragment_shelf_xiaoshuo.setSelected(true);
        fragment_shelf_xiaoshuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that changes the page goes through onPageSelected, which then updates
                // both tabs.
                fragment_newbookself_viewpager.setCurrentItem(0);
            }
        });
        fragment_shelf_manhau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_newbookself_viewpager.setCurrentItem(1);
            }
        });
    }
}
