package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.belnoro.hongmao.R;

public class SplashGDTFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fl_splash_container)
    public FrameLayout mFlSplashContainer;
    @BindView(R.id.skip_view)
    public TextView mSkipView;

    @Override
    public int initContentView() {
        return R.layout.fragment_splash_gdt;
    }
}
