package com.belnoro.hongmao.book.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.ConvenientBannerBookShelf;
import com.belnoro.hongmao.fragment.BaseButterKnifeFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReadHistoryBookFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_shelf_banner_male)
    public ConvenientBannerBookShelf fragment_discovery_banner_male;
    @BindView(R.id.fragment_shelf_banner_layout)
    public LinearLayout fragment_shelf_banner_layout;
    @BindView(R.id.fragment_readhistory_readhistory)
    public XRecyclerView fragment_option_listview;
    @BindView(R.id.fragment_bookshelf_text)
    public TextView fragment_bookshelf_text;
    @BindView(R.id.fragment_bookshelf_go_shelf)
    public Button fragment_bookshelf_go_shelf;
    @BindView(R.id.fragment_readhistory_pop)
    public LinearLayout fragment_readhistory_pop;

    /**
     * True on the shelf, false for the read history.
     */
    private boolean shelf = true;

    public ReadHistoryBookFragment() {
    }

    @SuppressLint("ValidFragment")
    public ReadHistoryBookFragment(boolean shelf) {
        this.shelf = shelf;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_read_history_book;
    }
}
