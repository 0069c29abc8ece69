package com.belnoro.hongmao.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.ConvenientBanner;
import com.belnoro.hongmao.fragment.BaseButterKnifeFragment;
import com.belnoro.hongmao.view.PullToRefreshLayout;

public class DiscoveryBookFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_discovery_container)
    public LinearLayout fragment_discovery_container;
    @BindView(R.id.fragment_discovery_banner_male)
    public ConvenientBanner mStoreBannerMale;
    @BindView(R.id.list_ad_view_layout)
    public FrameLayout list_ad_view_layout;
    @BindView(R.id.refreshLayoutMale)
    public PullToRefreshLayout pullToRefreshLayout;

    @Override
    public int initContentView() {
        return R.layout.fragment_discovery_book;
    }
}
