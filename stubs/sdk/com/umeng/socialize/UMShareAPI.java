// Stand-in for the Umeng share SDK's UMShareAPI: third-party sign-in cannot be done here (no
// WeChat/QQ client), so getPlatformInfo reports onStart and then onError, posted on the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // Unlike the Umeng SDK, no platform client is opened, and the activity goes unused.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, 2, new Throwable("no client for " + platform + " on this device"));
            }
        });
    }
}
