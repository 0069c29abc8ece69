package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.AdaptionGridViewNoMargin;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity extends BaseButterKnifeActivity {
    @BindView(R.id.activity_search_keywords_listview)
    public XRecyclerView fragment_option_listview;
    @BindView(R.id.activity_search_keywords)
    public EditText activity_search_keywords;
    @BindView(R.id.activity_search_hotwords_grid)
    public AdaptionGridViewNoMargin activity_search_hotwords_grid;
    @BindView(R.id.activity_search_book_grid)
    public AdaptionGridViewNoMargin activity_search_book_grid;
    @BindView(R.id.activity_search_keywords_listview_noresult)
    public LinearLayout activity_search_keywords_listview_noresult;
    @BindView(R.id.activity_search_keywords_scrollview)
    public ObservableScrollView activity_search_keywords_scrollview;
    @BindView(R.id.activity_search_cancel)
    public TextView activity_search_cancel;

    @Override
    public int initContentView() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.activity_search_cancel})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_search_cancel:
                break;
        }
    }
}
