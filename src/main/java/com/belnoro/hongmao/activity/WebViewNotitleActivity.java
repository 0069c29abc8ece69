/*
 * Shows a web page full screen in a Tencent X5 web view, with a numeric progress bar and no action
 * bar, and exposes a JavaScript bridge named "myfuli" to the page. Page scripts call the bridge to
 * fetch request parameters, to start rewarded video ads, to step back, or to leave for other
 * screens. For each ad, Utils.getAdType() picks TodayOneAD when it returns 0 and AdUtils for any
 * other value, and a verified reward makes the activity call a matching completion function in the
 * page. The todayOneAD field is created in onCreate, before the page loads, because the bridge
 * methods depend on it. Closing the activity posts FuliEvent(5) on the default EventBus.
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
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.eventbus.FuliEvent;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TodayOneAD;
import com.belnoro.hongmao.utils.AdUtils;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.Utils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class WebViewNotitleActivity extends AppCompatActivity{

    /**
     * Created from the layout in onCreate and used by the lifecycle methods, the back handling and
     * the bridge, which reports back to the page by loading "javascript:...()" URLs into it.
     */
    private WebView wvTask;
    /**
     * Visible only while loading progress is below 100.
     */
    private NumberProgressBar numberProgressBar;
    private static final String TAG = "X5WebviewActivity";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_notitle);
        // The first flags let content draw under the status bar. The second setSystemUiVisibility
        // call replaces the whole flag set, so LAYOUT_STABLE is dropped and LIGHT_STATUS_BAR gives
        // dark icons on the white bar. That flag is an API 23 constant, which matches the
        // RequiresApi(M) on onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.WHITE);
            //状态栏字体自适应颜色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout has its own back button (iv_back), so any action bar is hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        numberProgressBar = findViewById(R.id.number_progress_bar);
        // Must be assigned before the page loads and can call the bridge, because every ad method
        // uses this instance.
        todayOneAD = new TodayOneAD(this,3,"YOUR_AD_CODE_ID");
        wvTask = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        wvTask.getSettings().setSupportZoom(true);
        wvTask.getSettings().setBuiltInZoomControls(true);
        wvTask.getSettings().setDisplayZoomControls(true);//显示缩放控件

        wvTask.getSettings().setBlockNetworkImage(false);//显示网络图片
        wvTask.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        // Always returns true, so the web view never follows a link by itself. A link is loaded
        // here only when Utils.openInside approves it, judged against the starting "url" extra.
        // Otherwise this client does nothing more with it.
        wvTask.setWebViewClient(new WebViewClient() {//在当前页面内加载链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG,url);
                if (Utils.openInside(WebViewNotitleActivity.this, url, getIntent().getStringExtra("url"))) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wvTask.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 40 shows the bar at 40. At 100 the bar is removed and the web view
                // is made visible.
                if (newProgress < 100) {
                    numberProgressBar.setVisibility(View.VISIBLE);
                    numberProgressBar.setProgress(newProgress);
                }else{
                    numberProgressBar.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        wvTask.loadUrl(url);
        // Page scripts reach the methods of JsInterface through the name "myfuli".
        wvTask.addJavascriptInterface(new JsInterface(), "myfuli");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks already arrive on the UI thread, so this runs at once. It steps back
                // through page history first and closes the activity only when there is none.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wvTask.canGoBack()) {
                            wvTask.goBack();
                        }else{
                            finish();
                        }
                    }
                });
            }
        });
    }

    public void setStatus(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // JavaScript is switched on at every resume, after onCreate has already called loadUrl.
        // The setting stays on across pauses.
        wvTask.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvTask.onPause();
        wvTask.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy().
        if (wvTask != null) {
            wvTask.destroy();
        }
        super.onDestroy();
        //刷新
        EventBus.getDefault().post(new FuliEvent(5));
    }

    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while any exists. Otherwise the default handling runs
        // and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTask.canGoBack()) {
            // 回退
            wvTask.goBack();
            // 已处理
            return true;
        }
        // 未处理
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Bridge methods are called from page script off the main thread. That is why the ones that
     * navigate or finish wrap their work in runOnUiThread.
     */
    public class JsInterface{

        @JavascriptInterface
        public String deliverParams(String params) {
            Log.e(TAG,"deliverParams()");
            ReaderParams readerParams = new ReaderParams(WebViewNotitleActivity.this);
            return readerParams.generateParamsJson();
        }

        @JavascriptInterface
        public void Reward() {
            Log.e(TAG,"Reward");
            int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:RewardComplete()");
                    }
                });
            }else{
                AdUtils.loadGDTVideoClosed(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG,"RewardComplete");
                    }
                });
            }

        }

        @JavascriptInterface
        public void NoAD() {
            Log.e(TAG,"NoAD");
            int adType = Utils.getAdType();
            ReaderParams readerParams = new ReaderParams(WebViewNotitleActivity.this);
            String json = readerParams.generateParamsJson();
            HttpUtils.getInstance(WebViewNotitleActivity.this).sendRequestRequestParams4("https://api.reader.example/welfare/set-video-ad", json, true, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String ret) {
                    Log.e(TAG,ret);
                }
                @Override
                public void onErrorResponse(String ret) {
                    Log.e(TAG,ret+"  fail");
                }
            });
            if (adType==0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        // Stores the current time under "OnRewardVerify" before telling the page
                        // through NoAdComplete().
                        ShareUitls.putLong(WebViewNotitleActivity.this,"OnRewardVerify",System.currentTimeMillis());
                        Log.e(TAG,"NoADComplete");
                        wvTask.loadUrl("javascript:NoAdComplete()");
                    }
                });
            }else{
                AdUtils.loadGDTVideo(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        ShareUitls.putLong(WebViewNotitleActivity.this,"OnRewardVerify",System.currentTimeMillis());
                        wvTask.loadUrl("javascript:NoAdComplete()");
                    }
                });
            }

        }

        @JavascriptInterface
        public void WatchVideo() {
            Log.e(TAG,"WatchVideo");
            int adType = Utils.getAdType();
            if (adType ==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG,"WatchComplete");
                    }
                });
            }else{
                AdUtils.loadGDTVideoClosed(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG,"WatchComplete");
                    }
                });
            }

        }

        @JavascriptInterface
        public void CollectPicture(){
            int adType = Utils.getAdType();
            if (adType==0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG,"CollectPictureComplete()");
                    }
                });
            }else{
                AdUtils.loadGDTVideoClosed(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG,"CollectPictureComplete()");
                    }
                });
            }

        }

        @JavascriptInterface
        public void SigninGold(){
            Log.e(TAG,"SigninGold===");
            int adType = Utils.getAdType();
            if (adType==0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG,"SigninGoldComplete()");
                    }
                });
            }else{
                AdUtils.loadGDTVideoClosed(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG,"SigninGoldComplete()");
                    }
                });
            }

        }

        @JavascriptInterface
        public void ReplenishSign(){
            int adType = Utils.getAdType();
            if (adType==0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG,"ReplenishSignComplete()");
                    }
                });
            }else{
                AdUtils.loadGDTVideoClosed(WebViewNotitleActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG,"ReplenishSignComplete()");
                    }
                });
            }

        }

        @JavascriptInterface
        public void TurnTableBack(){
            Log.e(TAG,"TurnTableBack()");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (wvTask.canGoBack()) {
                        wvTask.goBack();
                    }else{
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void goBack(){
            Log.e(TAG,"goBack()");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The history check must run here on the UI thread, not on the bridge thread.
                    Log.e(TAG,"-------"+wvTask.canGoBack());
                        if (wvTask.canGoBack()) {
                        Log.e(TAG,"TurnTableBack()1111");
                        wvTask.goBack();
                    }else{
                        Log.e(TAG,"TurnTableBack()2222");
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void toTurnTable(String turnTable){
            Log.e(TAG,"toTurnTable()"+turnTable);
            Intent intent = new Intent(WebViewNotitleActivity.this, X5WebviewActivity.class);
            intent.putExtra("url",turnTable);
            startActivity(intent);
        }

        @JavascriptInterface
        public void bindWechat(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Intent intent = new Intent(WebViewNotitleActivity.this, UserInfoActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void ToWelfareCenter(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void ToRead(){
            // Closes this screen and posts ToStore(4). The FuliEvent(5) from onDestroy follows
            // when destruction completes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG,"ToRead");
                    finish();
                    EventBus.getDefault().post(new ToStore(4));
                }
            });
        }


    }


    /**
     * Set in onCreate and then used only by the bridge's ad methods.
     */
    private TodayOneAD todayOneAD;

}
