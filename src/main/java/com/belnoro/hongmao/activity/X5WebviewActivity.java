/*
 * Hosts a welfare web page in a Tencent X5 WebView and runs rewarded video ads on its behalf. The
 * page calls JsInterface methods registered as "myfuli". Each ad-driven method picks an ad source
 * from Utils.getAdType(): 0 selects the TodayOneAD instance built in onCreate, and any other value
 * selects AdUtils. When the reward is verified, the method calls a matching page function such as
 * RewardComplete() by loading a javascript: URL into wvTask. The other bridge methods move through
 * page history, open another copy of this screen, or close it, and onDestroy always announces the
 * close with a FuliEvent on EventBus.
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

public class X5WebviewActivity extends AppCompatActivity {


    private static final String TAG = "X5WebviewActivity";
    private WebView wvTask;
    /**
     * Shows load progress from 0 to 99 and is hidden once progress reaches 100.
     */
    private NumberProgressBar numberProgressBar;
    /**
     * Built once in onCreate and reused by every bridge call whose ad type is 0.
     */
    private TodayOneAD todayOneAD;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x5webview);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //版本号>=21时，布局延伸到状态栏，状态栏背景设为白色并使用深色图标
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.WHITE);
            // This second call replaces the flags from the first, keeping full-screen and stable
            // layout and adding dark status icons for the white status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        numberProgressBar = findViewById(R.id.number_progress_bar);
        // The arguments 3 and the slot id string are passed straight to TodayOneAD.
        todayOneAD = new TodayOneAD(this, 3, "YOUR_AD_SLOT_ID");

        wvTask = findViewById(R.id.webView);


        String url = getIntent().getStringExtra("url");

        wvTask.getSettings().setSupportZoom(true);
        wvTask.getSettings().setBuiltInZoomControls(true);
        wvTask.getSettings().setDisplayZoomControls(true);
        wvTask.getSettings().setBlockNetworkImage(false);
        wvTask.getSettings().setLoadsImagesAutomatically(true);
        wvTask.getSettings().setDefaultTextEncodingName("utf-8");


        wvTask.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, url);
                if (Utils.openInside(X5WebviewActivity.this, url, getIntent().getStringExtra("url"))) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        wvTask.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, newProgress 70 sets the bar to 70, while 100 hides the bar and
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
        // Page scripts call the bridge methods through this name, for example myfuli.Reward().
        wvTask.addJavascriptInterface(new JsInterface(), "myfuli");


    }

    public void setStatus() {
        // Adds a translucent status bar flag, only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19开始支持
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // JavaScript is switched on in onResume, which runs after onCreate and again each time the
        // activity returns to the foreground.
        wvTask.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity, and wvTask.onResume resumes it.
        wvTask.onPause();
        wvTask.getSettings().setLightTouchEnabled(false);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where onCreate never reached findViewById.
        if (wvTask != null) {
            wvTask.destroy();
        }
        super.onDestroy();
        // Posted after teardown, so FuliEvent(5) is sent every time this activity is destroyed,
        // however it was closed.
        EventBus.getDefault().post(new FuliEvent(5));

    }


    /**
     * Bridge calls arrive off the main thread. Methods that navigate or finish therefore post
     * their work to runOnUiThread, while the ad methods call the ad helpers directly.
     */
    public class JsInterface {
        @JavascriptInterface
        public String deliverParams(String url) {
            Log.e(TAG, "deliverParams()");

            ReaderParams params = new ReaderParams(X5WebviewActivity.this);
            // Returns the JSON from ReaderParams, which is the same payload NoAD sends to the
            // server.
            return params.generateParamsJson();
        }

        @JavascriptInterface
        public void Reward() {


            Log.e(TAG, "Reward");

            // Only a value of 0 chooses TodayOneAD, and every other value falls to the AdUtils
            // branch.
            int adtype = Utils.getAdType();


            if (adtype == 0) {


                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {

                        // The page's RewardComplete() runs only from the reward-verified callback,
                        // so a user who skips the ad never triggers it.
                        wvTask.loadUrl("javascript:RewardComplete()");
                    }
                });
            } else {

                AdUtils.loadGDTVideoClosed(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {

                        wvTask.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG, "RewardComplete");

                    }

                });
            }
        }


        @JavascriptInterface
        public void NoAD() {
            Log.e(TAG, "NoAD");


            int adtype = Utils.getAdType();


            // The parameters JSON is sent to the welfare endpoint before the ad is shown. The ad
            // starts without waiting for the reply, which is only logged on success or failure.
            ReaderParams params = new ReaderParams(X5WebviewActivity.this);
            String jsonStr = params.generateParamsJson();


            HttpUtils.getInstance(X5WebviewActivity.this).sendRequestRequestParams4("https://api.reader.example/welfare/set-video-ad", jsonStr, true, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String result) {

                    Log.e(TAG, result);

                }

                @Override
                public void onErrorResponse(String msg) {
                    Log.e(TAG, msg + "  fail");

                }
            });

            if (adtype == 0) {

                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {

                        // Saves the time of the verified reward under the key "OnRewardVerify"
                        // before telling the page through NoAdComplete().
                        ShareUitls.putLong(X5WebviewActivity.this, "OnRewardVerify", System.currentTimeMillis());
                        Log.e(TAG, "NoADComplete");

                        wvTask.loadUrl("javascript:NoAdComplete()");


                    }
                });
            } else {

                // This branch uses AdUtils.loadGDTVideo, unlike the other ad methods, which use
                // loadGDTVideoClosed. The callback records the same timestamp.
                AdUtils.loadGDTVideo(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        ShareUitls.putLong(X5WebviewActivity.this, "OnRewardVerify", System.currentTimeMillis());
                        wvTask.loadUrl("javascript:NoAdComplete()");

                    }

                });

            }

        }

        @JavascriptInterface
        public void WatchVideo() {

            Log.e(TAG, "WatchVideo");

            int adtype = Utils.getAdType();


            if (adtype == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG, "WatchComplete");

                    }
                });
            } else {

                AdUtils.loadGDTVideoClosed(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG, "WatchComplete");

                    }

                });

            }


        }


        @JavascriptInterface
        public void CollectPicture() {

            int adtype = Utils.getAdType();


            if (adtype == 0) {

                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG, "CollectPictureComplete()");

                    }
                });
            } else {


                AdUtils.loadGDTVideoClosed(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG, "CollectPictureComplete()");

                    }

                });
            }


        }

        @JavascriptInterface
        public void SigninGold() {
            Log.e(TAG, "SigninGold===");


            int adtype = Utils.getAdType();


            if (adtype == 0) {

                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG, "SigninGoldComplete()");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG, "SigninGoldComplete()");

                    }

                });
            }

        }


        @JavascriptInterface
        public void ReplenishSign() {


            int adtype = Utils.getAdType();


            if (adtype == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG, "ReplenishSignComplete()");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(X5WebviewActivity.this, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG, "ReplenishSignComplete()");

                    }

                });
            }

        }

        @JavascriptInterface
        public void TurnTableBack() {

            Log.e(TAG, "TurnTableBack()");

            X5WebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    // Goes back in WebView history while possible. At the first page it finishes
                    // the activity.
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


            Log.e(TAG, "goBack()");

            // Logs whether history exists, then goes back one page or closes the activity, the
            // same as TurnTableBack.
            X5WebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "-------" + wvTask.canGoBack());

                    if (wvTask.canGoBack()) {

                        Log.e(TAG, "TurnTableBack()1111");

                        wvTask.goBack();
                    } else {
                        Log.e(TAG, "TurnTableBack()2222");

                        finish();
                    }

                }
            });


        }

        @JavascriptInterface
        public void toTurnTable(String url) {
            Log.e(TAG, "toTurnTable()" + url);


            // Starts a fresh instance of this activity on top for the given URL. When it closes,
            // its own onDestroy posts a FuliEvent as well.
            Intent intent = new Intent(X5WebviewActivity.this, X5WebviewActivity.class);

            intent.putExtra("url", url);


            startActivity(intent);


        }


        @JavascriptInterface
        public void bindWechat() {


            X5WebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // finish() does not stop this block, so UserInfoActivity still starts with
                    // type "1" as this screen closes.
                    finish();

                    Intent intent = new Intent(X5WebviewActivity.this, UserInfoActivity.class);
                    intent.putExtra("type", "1");

                    startActivity(intent);
                }
            });

        }

        @JavascriptInterface
        public void ToWelfareCenter() {
            X5WebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            });

        }


        @JavascriptInterface
        public void ToRead() {

            X5WebviewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "ToRead");


                    finish();

                    // ToStore(4) is posted on the default EventBus after finish(). This activity's
                    // onDestroy adds its own FuliEvent(5) later.
                    EventBus.getDefault().post(new ToStore(4));


                }
            });


        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through page history and only reaches the default
        // handling, which closes the activity, on the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvTask.canGoBack()) {
            wvTask.goBack();//返回上一页面
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }


}
