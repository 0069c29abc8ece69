/*
 * Lists the user's book comments. After the base class returns the inflated view,
 * TextRowAdapter.load fetches them, maps each item to three texts and gets the no-result layout
 * for the empty case.
 */
package com.belnoro.hongmao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.TextRowAdapter;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Each row is the book name wrapped in 《》, then the time, then the content. For example,
        // book_name "X" shows as 《X》.
        TextRowAdapter.load(activity, "https://api.reader.example/user/comments", fragment_option_listview, fragment_option_noresult,
                item -> new String[]{"《" + item.get("book_name").getAsString() + "》", item.get("time").getAsString(), item.get("content").getAsString()});
        return view;
    }
}
