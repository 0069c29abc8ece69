package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

public class TaskCenterActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.titlebar_right_img)
    public RelativeLayout titlebar_right_img;
    @BindView(R.id.activity_taskcenter_listview)
    public ListView activity_taskcenter_listview;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;
    @BindView(R.id.titlebar_right)
    public RelativeLayout titlebar_right;

    @Override
    public int initContentView() {
        return R.layout.activity_task_center;
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_right})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                break;
            case R.id.titlebar_right:
                break;
        }
    }
}
