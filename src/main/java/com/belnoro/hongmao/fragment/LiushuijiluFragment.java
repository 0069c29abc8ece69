package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LiushuijiluFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_listview)
    public XRecyclerView fragment_option_listview;

    @Override
    public int initContentView() {
        return R.layout.fragment_liushuijilu;
    }
}
