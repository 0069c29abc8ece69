/*
 * Hosts a welfare web page in a Tencent X5 WebView and lets the page drive native actions through
 * a JavaScript bridge named myfuli. loadWeb runs each time the fragment becomes visible or a
 * FuliEvent with status 5 arrives. For a logged-in user it first fetches the user center to get a
 * token and builds the page URL from it; otherwise it loads the bare page at once. Most bridge
 * methods play a rewarded video ad and report back by calling a named JavaScript function in the
 * page, while others open X5WebviewActivity or a login popup. The lifecycle methods pair EventBus
 * registration, WebView pause, resume and destroy, and MobclickAgent page timing.
 */
package com.belnoro.hongmao.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.LoginActivity;
import com.belnoro.hongmao.activity.X5WebviewActivity;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.dialog.LoginDialog;
import com.belnoro.hongmao.eventbus.FuliEvent;
import com.belnoro.hongmao.eventbus.RefreshReadHistory;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TodayOneAD;
import com.belnoro.hongmao.utils.AdUtils;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.Utils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuliFragment2 extends Fragment {
    private static final String TAG = "FuliFragment2";
    private View inflate;
    private WebView wvTask;
    private NumberProgressBar numberProgressBar;
    /**
     * Welfare page address set by loadWeb; after login it carries the user token as a query
     * parameter. It is both the page that is loaded and the site that isWelfarePage and
     * Utils.openInside compare against.
     */
    private String url;
    private FragmentActivity activity;
    private RelativeLayout rl;
    private String token;
    private TodayOneAD todayOneAD;
    private PopupWindow popupWindow;
    /**
     * Address of the page the WebView last started loading, written in onPageStarted on the UI
     * thread and read by deliverParams from the bridge thread; volatile makes the latest write
     * visible to that thread.
     */
    private volatile String currentPageUrl;

    /**
     * True when the current page is on the same site as url, as Utils.isSameSite decides;
     * deliverParams uses it so that only the welfare site receives the request parameters.
     */
    private boolean isWelfarePage() {
        return Utils.isSameSite(currentPageUrl, url);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadWeb();
        }
    }

    private void initCircleTbs() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

            }
        };
        handler.postDelayed(runnable, 1000);
    }

    //收到状态为5的福利事件时重新加载页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FuliEvent(FuliEvent fuliEvent) {
        if (fuliEvent.getStatus() == 5) {
            loadWeb();
        }
    }

    /**
     * Both branches set up the same WebView. With login, the page load waits for the user-center
     * request so that the URL can carry the token; without login, the page loads at once. Each
     * branch installs a WebViewClient that records currentPageUrl and a progress-tracking
     * WebChromeClient.
     */
    private void loadWeb() {

        if (Utils.isLogin(getContext())) {
            // Clears the back/forward list, so back navigation cannot return to pages from an
            // earlier load.
            wvTask.clearHistory();

            ReaderParams params = new ReaderParams(activity);
            // Parameters built from the activity are sent as the body of the user-center request.
            String json = params.generateParamsJson();

            //获取数据更新界面
            HttpUtils.getInstance(activity).sendRequestRequestParams4("https://api.reader-app.example/user/center", json, false, new HttpUtils.ResponseListener() {


                @Override
                public void onResponse(String result) {
                    // The user may have left before the answer came: the page is gone.
                    if (!isAdded()) {
                        return;
                    }

                    Gson gson = new Gson();

                    // The response is parsed straight into UserInfoItem, and its user token
                    // becomes both the URL parameter and the token field.
                    UserInfoItem mUserInfo = gson.fromJson(result, UserInfoItem.class);

                    url = "https://api.reader-app.example/site/welfare?token=" + mUserInfo.getUser_token();
                    token = mUserInfo.getUser_token();

                    wvTask.getSettings().setSupportZoom(true);
                    wvTask.getSettings().setBuiltInZoomControls(true);
                    wvTask.getSettings().setDisplayZoomControls(true);
                    wvTask.getSettings().setBlockNetworkImage(false);
                    wvTask.getSettings().setLoadsImagesAutomatically(true);
                    wvTask.getSettings().setDefaultTextEncodingName("utf-8");

                    wvTask.getSettings().setDomStorageEnabled(true);  //设置适应Html5
                    wvTask.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    wvTask.getSettings().setJavaScriptEnabled(true);
                    wvTask.getSettings().setDomStorageEnabled(true);
                    wvTask.getSettings().setDatabaseEnabled(true);
                    // getActivity() is not null here, because isAdded() was checked above;
                    // database storage goes in the app cache directory.
                    wvTask.getSettings().setDatabasePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
                    wvTask.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (Utils.openInside(activity, url, FuliFragment2.this.url)) {
                                view.loadUrl(url);
                            }
                            return true;
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            // Recording the address when loading starts lets deliverParams judge
                            // the page that is loading now, not the first one.
                            currentPageUrl = url;
                            super.onPageStarted(view, url, favicon);
                        }
                    });
                    wvTask.setWebChromeClient(new WebChromeClient());

                    if (token != null) {
                        // Loads the tokened page and exposes a JsInterface to its scripts as the
                        // myfuli object.
                        wvTask.loadUrl(url);
                        wvTask.addJavascriptInterface(new JsInterface(), "myfuli");
                    }


                    // This client replaces the plain one set above. While progress is below 100 it
                    // shows the bar (progress 40 shows the bar at 40); at 100 it hides the bar and
                    // makes the WebView visible.
                    wvTask.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView webView, int progress) {
                            if (progress < 100) {
                                numberProgressBar.setVisibility(View.VISIBLE);
                                numberProgressBar.setProgress(progress);

                            } else {

                                numberProgressBar.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);

                            }
                        }

                    });
                }

                @Override
                public void onErrorResponse(String ex) {
                    Log.e("MineNewFragmentfail", "" + ex);
                }
            });

        } else {

            // Logged out: the same display settings are applied, but there is no user-center
            // request and no token, so url holds the bare welfare address.
            wvTask.getSettings().setSupportZoom(true);
            wvTask.getSettings().setBuiltInZoomControls(true);
            wvTask.getSettings().setDisplayZoomControls(true);
            wvTask.getSettings().setBlockNetworkImage(false);
            wvTask.getSettings().setLoadsImagesAutomatically(true);
            wvTask.getSettings().setDefaultTextEncodingName("utf-8");

            wvTask.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (Utils.openInside(activity, url, FuliFragment2.this.url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    currentPageUrl = url;
                    super.onPageStarted(view, url, favicon);
                }
            });
            wvTask.setWebChromeClient(new WebChromeClient());

            url = "https://api.reader-app.example/site/welfare";
            wvTask.loadUrl(url);
            wvTask.addJavascriptInterface(new JsInterface(), "myfuli");


            wvTask.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    if (progress < 100) {
                        numberProgressBar.setVisibility(View.VISIBLE);
                        numberProgressBar.setProgress(progress);

                    } else {
                        numberProgressBar.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity was set in onCreateView, which runs before onViewCreated, so the ad helper gets
        // its host. Every rewarded-ad path with ad type 0 uses this instance.
        todayOneAD = new TodayOneAD(activity, 3, "YOUR_AD_SLOT_ID");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Inflated with no parent; the fragment manager attaches the returned view.
        inflate = View.inflate(getContext(), R.layout.fragment_myfuli2, null);
        wvTask = inflate.findViewById(R.id.web);
        numberProgressBar = inflate.findViewById(R.id.number_progress_bar);
        rl = inflate.findViewById(R.id.rl);
        return inflate;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so FuliEvent reaches this fragment for as
        // long as it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView while the fragment is not in the foreground; onResume resumes it and
        // turns JavaScript on again.
        if (wvTask != null) {

            wvTask.onPause();
            wvTask.getSettings().setLightTouchEnabled(false);
        }
        // onPageEnd pairs with onPageStart in onResume, both keyed by the class's simple name, so
        // time on this page is measured per visit.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {


        if (wvTask != null) {
            // Frees the WebView's resources; the null check covers a fragment whose view was never
            // created.
            wvTask.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (wvTask != null) {

            wvTask.onResume();
            wvTask.getSettings().setJavaScriptEnabled(true);
        }
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * Page script calls these methods through the myfuli object. Most follow one pattern: pick the
     * ad SDK with Utils.getAdType() (0 uses TodayOneAD, any other value uses AdUtils), play a
     * rewarded video, and on reward call back into the page with a javascript: URL naming its
     * Complete function.
     */
    public class JsInterface {

        //阅读
        @JavascriptInterface
        public void ToRead() {
            Log.e(TAG, "ToRead");
            // Posts ToStore(4) for other subscribers to act on; the page gets no reply.
            EventBus.getDefault().post(new ToStore(4));
        }

        //暂不看广告
        @JavascriptInterface
        public void NoAD() {
            // Read once before the request and kept final, so the ad SDK is chosen at call time
            // and not when the response comes.
            final int adType = Utils.getAdType();

            ReaderParams params = new ReaderParams(getActivity());
            String json = params.generateParamsJson();

            // The server is told first. The ad plays only after a successful response; an error is
            // only logged.
            HttpUtils.getInstance(getActivity()).sendRequestRequestParams4("https://api.reader-app.example/welfare/set-video-ad", json, false, new HttpUtils.ResponseListener() {


                @Override
                public void onResponse(String result) {
                    Log.e(TAG, result);

                    if (adType == 0) {
                        todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                            @Override
                            public void OnRewardVerify() {
                                // Stores the reward time under the key OnRewardVerify before
                                // telling the page, in both ad branches.
                                ShareUitls.putLong(activity, "OnRewardVerify", System.currentTimeMillis());
                                Log.e(TAG, "NoADComplete");
                                wvTask.loadUrl("javascript:NoAdComplete()");

                            }
                        });
                    } else {
                        AdUtils.loadGDTVideo(activity, new AdUtils.OnRewardVerify() {
                            @Override
                            public void OnRewardVerify() {
                                ShareUitls.putLong(activity, "OnRewardVerify", System.currentTimeMillis());
                                wvTask.loadUrl("javascript:NoAdComplete()");
                            }
                        });
                    }

                }

                @Override
                public void onErrorResponse(String ex) {
                    Log.e(TAG, ex + "  fail");
                }
            });

        }


        //观看视频
        @JavascriptInterface
        public void WatchVideo() {
            Log.e(TAG, "WatchVideo");

            int adType = Utils.getAdType();


            if (adType == 0) {

                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG, "WatchComplete");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(activity, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG, "WatchComplete");
                    }
                });
            }


        }

        //领取奖励
        @JavascriptInterface
        public void Reward() {
            Log.e(TAG, "Reward");

            int adType = Utils.getAdType();

            if (adType == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG, "RewardComplete");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG, "RewardComplete");
                    }
                });
            }

        }

        //调用登录
        @JavascriptInterface
        public void toLogin() {
            Log.e(TAG, "toLogin");

            // Bridge calls come on the JavaBridge thread; the popup is built and shown on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new popup is built only when none exists or the last one has closed, so
                    // repeated calls while one is showing do not stack popups.
                    if (popupWindow == null || !popupWindow.isShowing()) {
                        popupWindow = new LoginDialog().LoginDialog2(activity, wvTask, new LoginActivity.LoginSuccess() {
                            @Override
                            public void success() {
                                Log.v("login", "登录成功");
                                // On success, posts RefreshReadHistory(true) for other screens; a
                                // cancel is only logged.
                                EventBus.getDefault().post(new RefreshReadHistory(true));
                            }

                            @Override
                            public void cancle() {
                                Log.v("login", "登录取消");
                            }
                        });
                    }
                }
            });

        }

        //一键收图
        @JavascriptInterface
        public void CollectPicture() {
            int adType = Utils.getAdType();

            if (adType == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG, "CollectPictureComplete()");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG, "CollectPictureComplete()");
                    }
                });
            }


        }

        //签到领金币
        @JavascriptInterface
        public void SigninGold() {
            int adType = Utils.getAdType();

            if (adType == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG, "SigninGoldComplete()");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG, "SigninGoldComplete()");
                    }
                });
            }


        }

        //补签
        @JavascriptInterface
        public void ReplenishSign() {

            int adType = Utils.getAdType();

            if (adType == 0) {
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG, "ReplenishSignComplete()");

                    }
                });
            } else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        wvTask.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG, "ReplenishSignComplete()");
                    }
                });
            }


        }

        //跳转转盘
        @JavascriptInterface
        public void toTurnTable(String url) {
            Log.e(TAG, "toTurnTable()" + url);

            // Opens the address the page supplies in X5WebviewActivity, under the url extra;
            // toMyCoin, toSignIn, toCollectPicture and toDrawCash do the same.
            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);

        }

        //我的金币
        @JavascriptInterface
        public void toMyCoin(String url) {
            Log.e(TAG, "toMyCoin()" + url);

            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);

        }

        @JavascriptInterface
        public void toSignIn(String url) {
            Log.e(TAG, "toMyCoin()" + url);

            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toCollectPicture(String url) {
            Log.e(TAG, "toMyCoin()" + url);

            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void toDrawCash(String url) {
            Log.e(TAG, "toMyCoin()" + url);

            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public String deliverParams(String content) {
            // content is never read. Parameters are returned only when the current page is on the
            // welfare site; otherwise the result is an empty string.
            if (!isWelfarePage()) {
                return "";
            }
            ReaderParams params = new ReaderParams(activity);
            String json = params.generateParamsJson();
            Log.e(TAG, "deliverParams()");
            // The JSON from ReaderParams is the return value, so page script receives it directly
            // from the call.
            return json;
        }


    }
}
