/*
 * Maps the "type" extra to a server page name and a title, shows the title in the bar and loads
 * that page into the WebView, while the back button only finishes. The views are bound by the base
 * class's onCreate, so this onCreate must call super before it touches titlebar_text or the
 * WebView.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnoro.hongmao.R;

/**
 * Shows the server's page for the "type" extra: notify the agreement, secret the privacy policy,
 * contact the contact page, anything else the about page.
 */
public class AboutActivity extends BaseButterKnifeActivity {
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_about_webview)
    public WebView activity_about_webview;

    @Override
    public int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, and String.valueOf turns that
        // into the text "null", so the switch never gets null and falls to the about page.
        String type = String.valueOf(getIntent().getStringExtra("type"));
        String page;
        String title;
        switch (type) {
            case "notify":
                page = "agreement";
                title = "用户协议";
                break;
            case "secret":
                page = "privacy";
                title = "隐私政策";
                break;
            case "contact":
                page = "contact";
                title = "联系我们";
                break;
            default:
                page = "about";
                title = "关于我们";
                break;
        }
        titlebar_text.setText(title);
        // The chosen page name is appended to the site path, so type "secret" loads the path
        // ending in /site/privacy and any unknown type loads /site/about.
        activity_about_webview.loadUrl("http://api.reader.example/site/" + page);
    }

    @OnClick(R.id.titlebar_back)
    public void getEvent(View view) {
        finish();
    }
}
