package com.belnoro.hongmao.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BaseButterKnifeActivity;

public class BookCommentActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_finish_listview_noresult)
    public LinearLayout mNoResult;
    @BindView(R.id.activity_finish_listview)
    public ListView mListView;
    @BindView(R.id.activity_comment_list_add_comment)
    public EditText activity_comment_list_add_comment;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;

    @Override
    public int initContentView() {
        return R.layout.activity_book_comment;
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                break;
        }
    }
}
