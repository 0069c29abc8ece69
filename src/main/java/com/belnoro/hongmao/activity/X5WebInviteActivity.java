/*
 * Shows an invite web page in a Tencent X5 WebView and lets that page drive the app through a
 * JavaScript bridge. onCreate hides the action bar, configures zoom, images and JavaScript,
 * attaches a client that filters link loads and a progress client, then loads the "url" extra. The
 * page calls JsInterface methods under the name "myinvite" to fetch request parameters, step back
 * through page history, open another copy of this screen, or close it and continue elsewhere. The
 * WebView held in wvTask is shared by onCreate, the bridge callbacks and onDestroy, which frees
 * it.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.Utils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class X5WebInviteActivity extends AppCompatActivity {

    private WebView wvTask;
    private NumberProgressBar numberProgressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5webview);

        // Each setSystemUiVisibility call replaces the whole flag set, so only the second one
        // counts: the layout runs under the status bar, and the status icons are dark to show
        // against the white status bar colour set between the two calls.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){   //版本号>=21时，布局延伸到状态栏，状态栏背景设为白色并使用深色图标
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.WHITE);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        numberProgressBar = findViewById(R.id.number_progress_bar);


        wvTask = findViewById(R.id.webView);


        // The same "url" extra is read again inside shouldOverrideUrlLoading, so the starting page
        // is always compared against what this activity was opened with.
        String url = getIntent().getStringExtra("url");

        wvTask.getSettings().setSupportZoom(true);
        wvTask.getSettings().setBuiltInZoomControls(true);
        wvTask.getSettings().setDisplayZoomControls(true);
        wvTask.getSettings().setBlockNetworkImage(false);
        wvTask.getSettings().setLoadsImagesAutomatically(true);
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");
        wvTask.getSettings().setJavaScriptEnabled(true);


        wvTask.setWebViewClient(new WebViewClient() {

            // Returning true means the WebView never follows a link by itself. The link is loaded
            // into this same view only when Utils.openInside, given the clicked URL and the
            // starting URL, returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (Utils.openInside(X5WebInviteActivity.this, url, getIntent().getStringExtra("url"))) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wvTask.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, newProgress 40 shows the bar at 40, while 100 hides the bar and
                // makes the WebView visible.
                if (newProgress < 100) {


                    numberProgressBar.setVisibility(View.VISIBLE);
                    numberProgressBar.setProgress(newProgress);
                } else {

                    numberProgressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);

                }
            }
        });

        wvTask.loadUrl(url);
        // Page scripts reach the JsInterface methods through this name, for example
        // myinvite.goBack().
        wvTask.addJavascriptInterface(new JsInterface(), "myinvite");


    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go while the activity
        // is still being torn down.
        wvTask.destroy();
        super.onDestroy();
    }

    /**
     * Bridge calls from the page do not run on the main thread. Every method that touches the
     * WebView or finishes the activity therefore posts its work through runOnUiThread.
     */
    public class JsInterface {
        @JavascriptInterface
        public String deliverParams(String url) {
            // Returns the JSON built by ReaderParams for this activity, for the page to attach to
            // its own requests.
            ReaderParams params = new ReaderParams(X5WebInviteActivity.this);
            return params.generateParamsJson();
        }


        @JavascriptInterface
        public void TurnTableBack() {


            X5WebInviteActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Steps back one page in the WebView history while there is one. At the first
                    // page it closes the activity instead.
                    if (wvTask.canGoBack()) {
                        wvTask.goBack();
                    } else {
                        finish();
                    }

                }
            });


        }


        @JavascriptInterface
        public void goBack() {


            X5WebInviteActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (wvTask.canGoBack()) {
                        wvTask.goBack();
                    } else {
                        finish();
                    }

                }
            });


        }

        @JavascriptInterface
        public void toTurnTable(String url) {


            // Opens a new instance of this activity on top of the current one, so the current page
            // stays on the back stack.
            Intent intent = new Intent(X5WebInviteActivity.this, X5WebInviteActivity.class);

            intent.putExtra("url", url);


            startActivity(intent);


        }


        @JavascriptInterface
        public void bindWechat() {
            X5WebInviteActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // finish() only marks the activity to close, so the rest of this block still
                    // runs and UserInfoActivity starts with type "1".
                    finish();

                    Intent intent = new Intent(X5WebInviteActivity.this, UserInfoActivity.class);
                    intent.putExtra("type", "1");

                    startActivity(intent);
                }
            });

        }

        @JavascriptInterface
        public void ToWelfareCenter() {
            X5WebInviteActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            });

        }


        @JavascriptInterface
        public void ToRead() {

            X5WebInviteActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    finish();

                    // After finishing, ToStore(4) is posted on the default EventBus for whatever
                    // subscriber handles it.
                    EventBus.getDefault().post(new ToStore(4));


                }
            });


        }


    }
}
