/*
 * Hosts a welfare web page in a WebView and connects it to native rewarded-video ads and app-wide
 * events. The page is reloaded by loadWeb whenever the fragment becomes visible or a FuliEvent
 * with status 1 arrives. For a logged-in user, loadWeb first fetches the user token from the
 * user-center endpoint and appends it to the page URL; otherwise it loads the page without one.
 * The page calls back through JsInterface, registered under the name "myfuli". Ad-gated actions
 * play a rewarded video through todayOneAD or AdUtils, picked by Utils.getAdType(), and on reward
 * call a matching *Complete() JavaScript function in the page.
 */
package com.belnoro.hongmao.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.eventbus.FuliEvent;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TodayOneAD;
import com.belnoro.hongmao.utils.AdUtils;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.Utils;
import com.belnoro.hongmao.view.webview.ReaderWebView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuliFragment extends BaseButterKnifeFragment{
    private String TAG = "FuliFragment";
    @BindView(R.id.webView)
    public ReaderWebView mWebView;
    /**
     * The welfare page URL last loaded by loadWeb; DemoWebViewClient compares every navigation
     * against it to decide whether the WebView or the system handles the link.
     */
    private String url;
    /**
     * Set only when a user-center response arrives, and kept across later logged-out loads; the
     * JavaScript bridge is added only while it is non-null.
     */
    private String token;
    /**
     * Created in onViewCreated, so every JsInterface action with ad type 0 depends on the view
     * having been created before the page calls in.
     */
    private TodayOneAD todayOneAD;
    @Override
    public int initContentView() {
        return R.layout.fragment_myfuli;
    }

    /**
     * Each time the fragment becomes visible, loadWeb runs again, so the page reloads and a
     * logged-in user triggers a fresh user-center request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            loadWeb();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        todayOneAD=new TodayOneAD(activity,3,"YOUR_AD_SLOT_ID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on an instance that is no
        // longer subscribed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Status 1 reruns the full loadWeb flow; status 0 loads the welfare URL with an empty token
     * parameter; any other status is ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void updatestatus(FuliEvent messageEvent){
        Log.e(TAG,"upDate+++++++++++"+messageEvent.getStatus());
        String emptyurl = "https://api.reader.example/site/welfare?token=";
        if (messageEvent.getStatus()==1){
            loadWeb();

        }else if (messageEvent.getStatus()==0){
            // Unlike loadWeb, this path installs a plain WebChromeClient with no alert handling,
            // leaves DOM storage unchanged and adds no JavaScript bridge.
            mWebView.setWebChromeClient(new WebChromeClient() {});
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            // 增加文件访问权限
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            mWebView.setSaveEnabled(false);
            //设置图片为可以自动加载
            webSettings.setBlockNetworkImage(false);
            // setMixedContentMode exists only from Lollipop (API 21), hence the version check;
            // NEVER_ALLOW blocks http resources inside an https page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            mWebView.setDownloadListener(new MyWebViewDownLoadListener());
            mWebView.setWebViewClient(new DemoWebViewClient());
            mWebView.loadUrl(emptyurl);

        }
    }
    /**
     * Same-site links return false so the WebView loads them itself. Any other link is sent to the
     * system as ACTION_VIEW, and true is returned even when startActivity throws, so the WebView
     * never navigates away from the welfare site.
     */
    class DemoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (Utils.isSameSite(url, FuliFragment.this.url)) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
    /**
     * clearHistory runs before the request, so back navigation cannot return to pages from the
     * previous load. The token-bearing URL is built only inside the response callback, which means
     * nothing new is loaded until the user-center request succeeds.
     */
    private void loadWeb() {
        if(Utils.isLogin(getContext())){
            mWebView.clearHistory();
            //如果有登录的先获取用户的token然后再去加载福利网页
            ReaderParams params = new ReaderParams(activity);
            final String json = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/user/center", json,
                    true,new HttpUtils.ResponseListener() {
                        @Override
                        public void onResponse(String s) {
                            Gson gson = new Gson();
                            UserInfoItem mUserInfo = gson.fromJson(s,UserInfoItem.class);
                            // For example, a user token "abc" gives the URL
                            // ...site/welfare?token=abc, which also becomes the same-site
                            // reference for DemoWebViewClient.
                            url = "https://api.reader.example/site/welfare?token="+mUserInfo.getUser_token();
                            Log.e(TAG,"load welfare page");
                            token=mUserInfo.getUser_token();
                            mWebView.setWebChromeClient(new WebChromeClient() {
                                @Override
                                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                                    if(message != null ){
                                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                                    }
                                    result.confirm();
                                    return true;
                                }
                            });
                            mWebView.getSettings().setDomStorageEnabled(true);
                            WebSettings webSettings = mWebView.getSettings();
                            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webSettings.setJavaScriptEnabled(true);
                            mWebView.setSaveEnabled(false);
                            //设置图片为可以自动加载
                            webSettings.setBlockNetworkImage(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                            }

                            mWebView.setDownloadListener(new MyWebViewDownLoadListener());
                            mWebView.setWebViewClient(new FuliFragment.DemoWebViewClient());
                            mWebView.loadUrl(url);
                            // token was just assigned from the response, so the bridge is skipped
                            // only when the response carries no user token.
                            if (token!=null){
                                mWebView.addJavascriptInterface(new FuliFragment.JsInterface(), "myfuli");
                            }
                        }

                        @Override
                        public void onErrorResponse(String s) {
                            // A failed request is only logged, so the WebView keeps whatever it
                            // was showing before.
                            Log.e("MineNewFragmentfail",s+"");
                        }
                    });
        }else {
            mWebView.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = mWebView.getSettings();
            mWebView.getSettings().setDomStorageEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            mWebView.setSaveEnabled(false);
            //设置图片为可以自动加载
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            mWebView.setDownloadListener(new MyWebViewDownLoadListener());
            mWebView.setWebViewClient(new FuliFragment.DemoWebViewClient());
            url = "https://api.reader.example/site/welfare";
            mWebView.loadUrl(url);
            // On this logged-out path, token is non-null only if an earlier logged-in load stored
            // one, so a user who was never logged in gets no bridge.
            if (token!=null){
                mWebView.addJavascriptInterface(new FuliFragment.JsInterface(), "myfuli");
            }

        }
    }


    /**
     * Downloads are never saved by the WebView itself. The URL goes to the system as ACTION_VIEW,
     * and if no app can take it, the exception is printed and the download is dropped.
     */
    private  class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,String mimetype, long contentLength) {
            try {
                //下载链接交给系统打开
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public class JsInterface {
        @JavascriptInterface
        public void ToRead() {
            Log.e(TAG,"ToRead");
            // ToRead, toTurnTable and TurnTableBack only post ToStore with codes 4, 1 and 2
            // respectively; what each code does is decided by its subscribers.
            EventBus.getDefault().post(new ToStore(4));
        }
        @JavascriptInterface
        public void NoAD() {
            Log.e(TAG,"NoAD");

            final int adType = Utils.getAdType();
            ReaderParams params = new ReaderParams(getActivity());
            final String json = params.generateParamsJson();
            //用户免广告请求
            HttpUtils.getInstance(getActivity()).sendRequestRequestParams3("https://api.reader.example/welfare/set-video-ad",
                    json, true, new HttpUtils.ResponseListener() {
                        @Override
                        public void onResponse(String s) {
                            Log.e(TAG,s);
                        }

                        @Override
                        public void onErrorResponse(String s) {
                            Log.e(TAG,s+"  fail");
                        }
                    });
            //加载激励视频广告
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        // The reward time is stored under "OnRewardVerify" before the page is told
                        // through NoAdComplete().
                        ShareUitls.putLong(activity,"OnRewardVerify", System.currentTimeMillis());
                        Log.e(TAG,"NoADComplete");
                        mWebView.loadUrl("javascript:NoAdComplete()");
                        //上报广告观看完成
                        HttpUtils.getInstance(getActivity()).sendRequestRequestParams3("https://api.reader.example/welfare/use-video-ad",
                                json, true, new HttpUtils.ResponseListener() {
                                    @Override
                                    public void onResponse(String s) {
                                        Log.e(TAG,s);
                                    }

                                    @Override
                                    public void onErrorResponse(String s) {
                                        Log.e(TAG,s+"  fail");
                                    }
                                });
                    }
                });
            }else {
                // This branch uses loadGDTVideo instead of the Closed variant and sends no
                // use-video-ad report; it only records the time and notifies the page.
                AdUtils.loadGDTVideo(activity, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        ShareUitls.putLong(activity,"OnRewardVerify", System.currentTimeMillis());
                        mWebView.loadUrl("javascript:NoAdComplete()");
                    }
                });
            }
        }
        @JavascriptInterface
        public void WatchVideo() {
            Log.e(TAG,"WatchVideo");
            final int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG,"WatchComplete");
                    }
                });
            }else {
                AdUtils.loadGDTVideoClosed(activity, new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:WatchComplete()");
                        Log.e(TAG,"WatchComplete");
                    }
                });
            }


        }
        @JavascriptInterface
        public void Reward() {
            Log.e(TAG,"Reward");
            final int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG,"RewardComplete");
                    }
                });
            }else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:RewardComplete()");
                        Log.e(TAG,"RewardComplete");
                    }
                });
            }

        }
        @JavascriptInterface
        public void toLogin() {
            Log.e(TAG,"toLogin");
        }

        @JavascriptInterface
        public void CollectPicture() {
            final int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG,"CollectPictureComplete()");
                    }
                });
            }else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:CollectPictureComplete()");
                        Log.e(TAG,"CollectPictureComplete()");
                    }
                });
            }

        }
        @JavascriptInterface
        public void SigninGold() {
            final int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG,"SigninGoldComplete()");
                    }
                });
            }else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:SigninGoldComplete()");
                        Log.e(TAG,"SigninGoldComplete()");
                    }
                });
            }

        }
        @JavascriptInterface
        public void ReplenishSign() {
            final int adType = Utils.getAdType();
            if (adType==0){
                todayOneAD.loadJiliAdClosed(new TodayOneAD.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG,"ReplenishSignComplete()");
                    }
                });
            }else {
                AdUtils.loadGDTVideoClosed(getActivity(), new AdUtils.OnRewardVerify() {
                    @Override
                    public void OnRewardVerify() {
                        mWebView.loadUrl("javascript:ReplenishSignComplete()");
                        Log.e(TAG,"ReplenishSignComplete()");
                    }
                });
            }

        }
        @JavascriptInterface
        public void toTurnTable() {
            Log.e(TAG,"toTurnTable()");
            EventBus.getDefault().post(new ToStore(1));
        }
        @JavascriptInterface
        public void TurnTableBack() {
            Log.e(TAG,"TurnTableBack()");
            EventBus.getDefault().post(new ToStore(2));
        }
        /**
         * The argument is ignored; every call returns a newly generated request-parameter JSON for
         * the page to use.
         */
        @JavascriptInterface
        public String deliverParams(String s) {
            Log.e(TAG,"deliverParams()");
            ReaderParams params = new ReaderParams(activity);
            return params.generateParamsJson();
        }

    }
}
