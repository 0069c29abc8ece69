package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicator;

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
}
