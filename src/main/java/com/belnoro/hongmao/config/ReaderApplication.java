/*
 * Keeps the application context for getContext and starts the ad, attribution and analytics SDKs
 * once, when the process starts.
 */
package com.belnoro.hongmao.config;

import android.app.Application;
import android.content.Context;

import com.belnoro.hongmao.jinritoutiao.TTAdManagerHolder;
import com.fm.openinstall.OpenInstall;
import com.qq.gdt.action.GDTAction;
import com.umeng.commonsdk.UMConfigure;

public class ReaderApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically ties up
        // no activity; getContext returns null until this line runs.
        context = getApplicationContext();
        TTAdManagerHolder.init(this);
        GDTAction.init(this, Constants.USER_ACTION_SET_ID, Constants.APP_SECRET_KEY);
        OpenInstall.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static Context getContext() {
        return context;
    }
}
