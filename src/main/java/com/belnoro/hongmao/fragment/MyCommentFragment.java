package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCommentFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_listview)
    public XRecyclerView fragment_option_listview;
    @BindView(R.id.fragment_option_noresult_text)
    public TextView fragment_option_noresult_text;

    @Override
    public int initContentView() {
        return R.layout.fragment_my_comment;
    }
}
