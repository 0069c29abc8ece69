package com.belnoro.hongmao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

public class DayShareActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_dayshare_webview)
    public WebView mWebView;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;

    @Override
    public int initContentView() {
        return R.layout.activity_day_share;
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                break;
        }
    }
}
