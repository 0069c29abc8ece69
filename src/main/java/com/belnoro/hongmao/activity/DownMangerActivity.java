/*
 * Titles the screen, then has DownBookAdapter.show fill the list from the books kept on disk, or
 * show the empty-state layout when there are none. Back only finishes.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.DownBookAdapter;

/**
 * The books kept on disk for reading offline.
 */
public class DownMangerActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_downmanger_list)
    public ListView activity_downmanger_list;
    @BindView(R.id.fragment_bookshelf_noresult)
    public LinearLayout fragment_bookshelf_noresult;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;

    @Override
    public int initContentView() {
        return R.layout.activity_down_manger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar_text.setText("下载管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filling the list in onResume rather than onCreate rebuilds it each time the screen
        // returns to the front, so books removed or added elsewhere are reflected.
        DownBookAdapter.show(this, activity_downmanger_list, fragment_bookshelf_noresult);
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        // The only bound click is back, which finishes the activity.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
