/*
 * Sets a fixed title and loads the server's share page into a WebView with JavaScript enabled; the
 * back button finishes the activity.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

/**
 * The server's share page under a title bar.
 */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar_text.setText("分享好友");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // links to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("http://api.reader.example/site/share");
    }

    @OnClick({R.id.titlebar_back})
    public void getEvent(View view) {
        // Only the back id is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
        }
    }
}
