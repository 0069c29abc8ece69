/*
 * Shows the task explanation screen. onCreate sets the title, then posts the common reader
 * parameters to the task center endpoint. The answer's "explain" array of strings becomes the rows
 * of a plain ListView. The back item in the title bar closes the screen.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        titlebar_text.setText("任务说明");
        // The ListView stays empty until the answer arrives and the listener sets its adapter.
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/task/center", new ReaderParams(this).generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                List<String> lines = new ArrayList<>();
                // The answer must be a JSON object whose "explain" array holds strings; each
                // string becomes one row, in the server's order.
                for (JsonElement line : JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("explain")) {
                    lines.add(line.getAsString());
                }
                activity_taskcenter_listview.setAdapter(new ArrayAdapter<>(TaskExplainActivity.this, android.R.layout.simple_list_item_1, lines));
            }

            // On an error nothing is shown, and the list stays empty.
            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
