/*
 * Wraps the ad SDK's setup and manager access in two static calls. init has to run before get(),
 * because TodayOneAD builds its ad loader from get().
 */
package com.belnoro.hongmao.jinritoutiao;

import android.content.Context;

import com.belnoro.hongmao.R;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Keeps the ByteDance (Pangle) ad SDK: init once from the application, then get() its manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        // The app name given to the SDK comes from the app_name string resource.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
