/*
 * Shows the task center: a titled list filled once from /task/center, with back closing the screen
 * and the title bar's right button opening TaskExplainActivity. The response text goes to
 * TextRowAdapter.rows together with a mapper that turns each task into three strings, and
 * TextRowAdapter.bind draws each row from them.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.ReaderBaseAdapter;
import com.belnoro.hongmao.adapter.TextRowAdapter;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar_text.setText("任务中心");
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/task/center", new ReaderParams(this).generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Each task becomes title, status label and award; the status is the first label
                // only when done is exactly 1, so done 0 or 2 both give the second label.
                activity_taskcenter_listview.setAdapter(new ReaderBaseAdapter<String[]>(TaskCenterActivity.this, TextRowAdapter.rows(response,
                        item -> new String[]{item.get("title").getAsString(), item.get("done").getAsInt() == 1 ? "已完成" : "未完成", item.get("award").getAsString()})) {
                    @Override
                    public View getOwnView(int position, String[] item, View convertView, ViewGroup parent) {
                        // convertView and parent are handed to bind, which returns the row to
                        // show.
                        return TextRowAdapter.bind(parent, convertView, item);
                    }
                });
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_right})
    public void getEvent(View view) {
        // Dispatches by id between the two bound title-bar views.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_right:
                startActivity(new Intent(this, TaskExplainActivity.class));
                break;
        }
    }
}
