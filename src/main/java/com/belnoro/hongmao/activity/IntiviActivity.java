/*
 * Shows a web page in a Tencent X5 WebView with a number progress bar; the page's address comes
 * from the launching Intent's "url" extra. A JsInterface registered as "myinvite" lets the page's
 * script fetch request parameters, step back, open other screens and share images to WeChat.
 * onCreate sets up the window, the WebView settings and both clients before loading. onResume
 * turns JavaScript on, onPause and onDestroy pause and release the WebView, and the back key walks
 * the WebView history before leaving the screen.
 */
package com.belnoro.hongmao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.MyShare;
import com.belnoro.hongmao.utils.Utils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class IntiviActivity extends BaseButterKnifeActivity {
    @BindView(R.id.ll_wechat)
    public LinearLayout ll_wechat;
    @BindView(R.id.ll_intivi)
    public LinearLayout ll_intivi;
    @BindView(R.id.ll_moments)
    public LinearLayout ll_moments;
    /**
     * Filled by IntiviActivity_ViewBinding; the lifecycle methods, the clients and every
     * JsInterface callback all act on this one instance.
     */
    @BindView(R.id.webView)
    public WebView webview;

    @BindView(R.id.number_progress_bar)
    public NumberProgressBar numberProgressBar;

    @Override
    public int initContentView() {
        return R.layout.activity_intivi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so all the status bar styling is skipped
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.WHITE);
            // This call replaces the flags set two lines above, so the window ends with light
            // status bar icons over a white bar and content laid out beneath it.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


        numberProgressBar = findViewById(R.id.number_progress_bar);
        numberProgressBar.setVisibility(View.VISIBLE);
        // Shows 30 until the first onProgressChanged callback reports the real value.
        numberProgressBar.setProgress(30);
        // Also captured by the WebViewClient below as the reference address passed to
        // Utils.openInside.
        String url = getIntent().getStringExtra("url");
        this.webview.getSettings().setSupportZoom(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        this.webview.getSettings().setDisplayZoomControls(true);
        this.webview.getSettings().setBlockNetworkImage(false);
        this.webview.getSettings().setLoadsImagesAutomatically(true);
        this.webview.getSettings().setDefaultTextEncodingName("utf-8");
        this.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String link) {
                if (Utils.openInside(IntiviActivity.this, link, url)) {
                    webView.loadUrl(link);
                }
                return true;
            }
        });
        this.webview.setWebChromeClient(new WebChromeClient() {

            /**
             * 加载进度条
             */
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
                // Any value under 100 keeps the bar shown and updated; 100 hides it and reveals
                // the WebView. For example, callbacks 10, 60, 100 show 10, then 60, then hide the
                // bar.
                if (newProgress < 100) {
                    numberProgressBar.setVisibility(View.VISIBLE);
                    numberProgressBar.setProgress(newProgress);
                } else {
                    numberProgressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }

        });
        this.webview.loadUrl(url);
        /**
         * 注入js本地对象
         */
        this.webview.addJavascriptInterface(new JsInterface(), "myinvite");


        initlistener();
    }

    private void initlistener() {


    }

    /**
     * The WebView calls these methods off the UI thread, so the ones that touch the WebView or
     * finish the activity post their work with runOnUiThread.
     */
    public class JsInterface {

        @JavascriptInterface
        public String deliverParams(String s) {

            ReaderParams readerParams = new ReaderParams(IntiviActivity.this);
            String json = readerParams.generateParamsJson();
            Log.e("TAG", "deliverParams()");
            return json;
        }

        @JavascriptInterface
        public void TurnTableBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                }
            });

        }

        @JavascriptInterface
        public void toTurnTable(String url) {
            // Opens the given address in X5WebInviteActivity, passing it under the same "url"
            // extra this activity reads.
            Intent intent = new Intent(IntiviActivity.this, X5WebInviteActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);

        }

        @JavascriptInterface
        public void bindWechat() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // finish only marks this activity for closing, so the startActivity below
                    // still runs. UserInfoActivity opens with type "1" while this screen goes
                    // away.
                    finish();
                    Intent toUserInfo = new Intent(IntiviActivity.this, UserInfoActivity.class);
                    toUserInfo.putExtra("type", "1");
                    startActivity(toUserInfo);
                }
            });

        }

        @JavascriptInterface
        public void moment(String url) {
            Log.e("TAG", url);
            // The same image address serves as both the shared picture and its thumbnail, and the
            // text argument is empty. WEIXIN_CIRCLE targets WeChat Moments, while wechat below
            // targets a WeChat chat.
            UMImage umImage = new UMImage(IntiviActivity.this.getApplicationContext(), url);//网络图片
            umImage.setThumb(new UMImage(IntiviActivity.this, url));//缩略图
            MyShare.ShareNopage(IntiviActivity.this, "", umImage, SHARE_MEDIA.WEIXIN_CIRCLE);

        }

        @JavascriptInterface
        public void wechat(String url) {
            UMImage umImage = new UMImage(IntiviActivity.this.getApplicationContext(), url);//网络图片
            umImage.setThumb(new UMImage(IntiviActivity.this, url));//缩略图
            MyShare.ShareNopage(IntiviActivity.this, "", umImage, SHARE_MEDIA.WEIXIN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webview != null) {
            this.webview.onPause();
            this.webview.getSettings().setLightTouchEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        if (this.webview != null) {
            // Releases the WebView before the activity's own teardown in super.onDestroy.
            this.webview.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (this.webview != null) {
            this.webview.onResume();
            // JavaScript is switched on only here. Because onResume follows onCreate, it is on
            // whenever the activity is in the foreground, and the page's calls into myinvite
            // depend on it.
            this.webview.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView history. The default handling, normally closing the
        // activity, runs only when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webview.canGoBack())) {
            this.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
