/*
 * Runs the startup screen. It shows a start image, then drives a chain of asynchronous callbacks
 * that ends by opening the next screen. The advert config request comes first. Its response, or
 * its failure, stores ad codes, then either shows the privacy dialog (when isFirst is "yes") or
 * goes straight to initPermission. Once storage and phone-state permissions are held,
 * hasPermission starts one of three splash ads alongside an update check. The ad callbacks here
 * leave through jump or goToMainActivity. A denied permission or a declined dialog just finishes
 * the activity.
 */
package com.belnoro.hongmao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.AdvertConfigEntity;
import com.belnoro.hongmao.bean.CodeInfo;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.config.MainHttpTask;
import com.belnoro.hongmao.dialog.SecretDialog;
import com.belnoro.hongmao.fragment.SplashGDTFragment;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.jinritoutiao.TTAdManagerHolder;
import com.belnoro.hongmao.read.util.PageFactory;
import com.belnoro.hongmao.utils.FileManager;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.InternetUtils;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.UpdateApp;
import com.belnoro.hongmao.utils.Utils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.qq.gdt.action.GDTAction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends FragmentActivity {

    /**
     * loadCsjAd and fetchSplashAD both draw their ad into this container, and the fragment branch
     * of hasPermission replaces its content.
     */
    @BindView(R.id.fl_ad_container)
    FrameLayout mFrameLayout;
    /**
     * The first-run dialog is posted through this view and receives it as an argument.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.ll_bottomS)
    LinearLayout ll_bottomS;

    /**
     * 开屏广告
     */
    @BindView(R.id.splash_container)
    public RelativeLayout mSplashContainer;
    /**
     * 开屏图片
     */
    @BindView(R.id.activity_splash_im)
    public ImageView activity_splash_im;

    /**
     * Created in onCreate and used once permissions are held, for the update check and the
     * follow-up request in next().
     */
    UpdateApp updateApp;

    public Activity activity;

    /**
     * Read in onCreate from stored preferences, defaulting to "yes". The value "yes" triggers the
     * file deletion, the privacy dialog and the FirstStartActivity route.
     */
    String isFirst;

    public String[] permissions=null;
    /**
     * Timeout in milliseconds for the splash load in loadCsjAd. When it expires, that listener's
     * onTimeout moves on to the next screen.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * Ad loader taken from the shared holder and used only by loadCsjAd.
     */
    private TTAdNative mTTAdNative;

    /**
     * Passed to OpenInstall for the launch intent in initPermission and for later intents in
     * onNewIntent.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            data.getChannel();
            data.getData();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // setContentView must precede ButterKnife.bind, which looks the views up in the window
        // content.
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        Glide.with(activity)
                .load(R.drawable.appstartpage)
                .into(activity_splash_im);

        // Everything after this, including the dialog, permissions, ad and navigation, starts from
        // the response to this request, or from its failure.
        getAdvertConfig();

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        updateApp = new UpdateApp(activity);

        isFirst = ShareUitls.getString(activity, "isFirst", "yes");
        // When isFirst is "yes", the directory returned by FileManager.getSDCardRoot is deleted.
        if (isFirst.equals("yes")) {
            FileManager.deleteFile(FileManager.getSDCardRoot());

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page timing started in onResume. Both calls use the class's simple name so they
        // match.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the privacy pages opened by the dialog logs
        // START_APP again.
        GDTAction.logAction("START_APP");
        MobclickAgent.onPageStart(getClass().getSimpleName());//统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles wake-ups delivered to an instance that is already running. The launch intent
        // itself is handled in initPermission through getIntent().
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the startup chain cannot be left midway. The screen closes only
        // through the finish() calls in its callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Reached from the config response, either directly or after the user agrees in the dialog.
     * The permission request and the user-center request run independently. The latter only sets
     * the VIP flag, and its errors are ignored.
     */
    private void initPermission() {
        //用于处理被唤醒
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);

        //申请权限
        requestReadPhoneState();
        // Only logged-in users trigger the user-center request. For others, PageFactory.IS_VIP is
        // left as it was.
        if (Utils.isLogin(activity)) {
            ReaderParams params = new ReaderParams(activity);
            String json = params.generateParamsJson();
            HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/user/center", json, true, new HttpUtils.ResponseListener() {
                @Override
                public void onResponse(String result) {
                    // Gson yields null for an empty body, hence the null check before reading
                    // is_vip.
                    UserInfoItem mUserInfo = new Gson().fromJson(result, UserInfoItem.class);

                    // This code only ever sets IS_VIP to true. A null parse or any is_vip other
                    // than 1 leaves it unchanged.
                    if (mUserInfo!=null&&mUserInfo.getIs_vip() == 1) {
                        PageFactory.IS_VIP = true;
                    }
                }

                @Override
                public void onErrorResponse(String ex) {

                }
            });
        }


    }

    /**
     * The stored "advert" entry is rewritten only when a body parses. Otherwise any entry from an
     * earlier launch stays.
     */
    private void getAdvertConfig() {
        ReaderParams params = new ReaderParams(activity);
        String json = params.generateParamsJson();
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/advert/config", json, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String result) {
                AdvertConfigEntity mAdvert = new Gson().fromJson(result, AdvertConfigEntity.class);
                // On a null body, as on a failed request, no codes are stored; startup goes on.
                if (mAdvert != null) {
                    // Builds three CodeInfo entries, each with a key, a type number and the
                    // matching code from the config, and stores them as one JSON array under
                    // "advert". The types are pangolin 0, tencent 1 and wisteria 2. The numbers 0
                    // and 2 are the same values hasPermission tests for loadCsjAd and
                    // fetchSplashAD.
                    List<CodeInfo> codeList = new ArrayList<>();
                    CodeInfo code = new CodeInfo();
                    code.setKey("tencent");
                    code.setType(1);
                    code.setValue(mAdvert.getTencent());
                    codeList.add(code);
                    // A new object is needed for each entry. Reusing the previous one would put
                    // the same object in the list repeatedly, all carrying the last values.
                    code = new CodeInfo();
                    code.setKey("wisteria");
                    code.setType(2);
                    code.setValue(mAdvert.getWisteria());
                    codeList.add(code);

                    code = new CodeInfo();
                    code.setKey("pangolin");
                    code.setType(0);
                    code.setValue(mAdvert.getPangolin());
                    codeList.add(code);

                    ShareUitls.putString(activity, "advert", new Gson().toJson(codeList));
                }

                if (isFirst.equals("yes")) {

                    // Posting to llRoot defers showing the dialog to a later pass of the UI
                    // thread, once the root view is attached.
                    llRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            SecretDialog.initDialog(activity, llRoot, new SecretDialog.AgreeDialogInterface() {
                                @Override
                                public void agreeOnClick() {
                                    initPermission();
                                }

                                @Override
                                public void notifyOnClick() {
                                    // The notice and privacy actions open AboutActivity over this
                                    // screen without advancing startup. Only agree or disagree
                                    // moves the chain on.
                                    Intent intent = new Intent(activity, AboutActivity.class);
                                    intent.putExtra("flag", "privacy");
                                    intent.putExtra("type", "notify");
                                    startActivity(intent);
                                }

                                @Override
                                public void secretOnClick() {
                                    Intent intent = new Intent(activity, AboutActivity.class);
                                    intent.putExtra("type", "secret");
                                    startActivity(intent);
                                }

                                @Override
                                public void disAgreeOnClick() {
                                    // Declining ends the launch here, with no ad or next screen
                                    // opened.
                                    finish();
                                }
                            });
                        }
                    });

                } else {
                    // When isFirst is anything but "yes", the dialog is skipped and startup goes
                    // straight to permissions.
                    initPermission();
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                Log.v("yxy", "result》》》fail");
                // Startup goes on without the config, as with a null body.
                onResponse(null);
            }
        });
    }


    private void requestReadPhoneState() {
        // All three permissions must already be held to skip the prompt. Otherwise they are
        // requested together, and the denial callback finishes the activity.
        if (PermissionsUtil.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasPermission();
        } else {

            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    hasPermission();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    finish();
                }
            }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, true, new PermissionsUtil.TipInfo("开启权限", "「 " + activity.getString(R.string.app_name) + " 」需要开启储存卡使用权限才能正常使用", "取消", "设置"));


        }
    }


    /**
     * Starts the splash ad and the update check together. Navigation is left to the ad callbacks,
     * while the update callback only fires follow-up requests.
     */
    private void hasPermission() {

        // Type 0 runs loadCsjAd and 2 runs fetchSplashAD. Any other value, such as 1, hides the
        // start image and shows SplashGDTFragment in the ad container.
        int adType = Utils.getAdType();
        if (adType == 0) {

            loadCsjAd();
        } else if (adType == 2) {
            fetchSplashAD();
        } else {
            activity_splash_im.setVisibility(View.GONE);

            // commitAllowingStateLoss keeps the transaction from throwing if the activity's state
            // was already saved when this asynchronous callback arrives.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_ad_container, new SplashGDTFragment()).commitAllowingStateLoss();

        }
        updateApp.getCheck_switch(new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String result) {
                MyToash.Log("AppUpdate", "0");
                // next() and InitHttpData run only when the update check calls Next.
                SplashActivity.this.next();
                MainHttpTask.getInstance().InitHttpData(activity);
            }
        });
    }

    private void loadCsjAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1840)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                Log.i("info","code="+i+",message="+s);
                // Load errors and timeouts both go straight to the next screen, so a failed or
                // slow load does not hold up startup.
                jump();
            }

            @MainThread
            @Override
            public void onTimeout() {
                jump();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                //获取SplashView
                Log.i("info","开屏广告请求成功");
                if (ttSplashAd == null) {
                    return;
                }
                // The start image is hidden and the container emptied so that only the ad view
                // shows.
                activity_splash_im.setVisibility(View.GONE);
                View view = ttSplashAd.getSplashView();
                mFrameLayout.removeAllViews();
                //把SplashView 添加到ViewGroup中
                mFrameLayout.addView(view);

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("info","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("info","onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("info","onAdSkip");
                        jump();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("info","onAdTimeOver");
                        jump();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    private void fetchSplashAD() {
        // For this ad, dismissal leads to goToMainActivity directly and failure leads there
        // through jump. Present and click only log, and onLpClosed shows a toast.
        SplashLpCloseListener listener = new SplashLpCloseListener() {
            @Override
            public void onLpClosed() {
                Toast.makeText(SplashActivity.this, "lp页面关闭", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdDismissed() {
                Log.i("RSplashActivity", "onAdDismissed");
                goToMainActivity();
            }

            @Override
            public void onAdFailed(String reason) {
                Log.i("RSplashActivity", reason);
               jump();
            }

            @Override
            public void onAdPresent() {
                Log.i("RSplashActivity", "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i("RSplashActivity", "onAdClick");
            }

        };

        AdSettings.setSupportHttps(false);
        String adPlaceId = "YOUR_BAIDU_AD_PLACE_ID";
        // 加载开屏广告
        new SplashAd(SplashActivity.this, mFrameLayout, listener, adPlaceId, true);
    }


    /**
     * Issues UpdateApp's data request with a callback that does nothing, so its result does not
     * affect navigation here.
     */
    public void next() {
        updateApp.getRequestData(new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String result) {
            }

        });


    }

    private void goToMainActivity() {
        // FirstStartActivity opens only when the network check passes and isFirst is "yes". For
        // example, a "yes" run with no network goes to MainActivity.
        if (InternetUtils.internett(activity) && isFirst.equals("yes")) {
            startActivity(new Intent(activity, FirstStartActivity.class));
        } else {
            startActivity(new Intent(activity, MainActivity.class));
        }
        // finish() removes the startup screen, so Back from the next screen does not return here.
        finish();
    }

    /**
     * Same as goToMainActivity. The ad failure, timeout, skip and time-over callbacks here call
     * this.
     */
    public void jump() {
        goToMainActivity();
    }
}
