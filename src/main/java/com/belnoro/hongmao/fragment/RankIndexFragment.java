package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.BindView;
import com.belnoro.hongmao.R;

public class RankIndexFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_rankindex_listview)
    public ListView fragment_rankindex_listview;

    @Override
    public int initContentView() {
        return R.layout.fragment_rank_index;
    }
}
