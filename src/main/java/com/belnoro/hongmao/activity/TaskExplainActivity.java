package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

public class TaskExplainActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_taskcenter_listview)
    public ListView activity_taskcenter_listview;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;

    @Override
    public int initContentView() {
        return R.layout.activity_task_explain;
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                break;
        }
    }
}
