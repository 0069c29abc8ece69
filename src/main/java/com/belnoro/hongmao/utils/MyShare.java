/*
 * Sends text with an image straight to one chosen social platform through the share library's
 * ShareAction, and reports the result with short toasts on the calling activity.
 */
package com.belnoro.hongmao.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares straight to one platform (no share panel) and toasts the outcome.
 */
public class MyShare {

    /**
     * activity is final because the anonymous listener captures it for its toasts. The share only
     * starts at share(), after platform, text, media and callback are set.
     */
    public static void ShareNopage(final Activity activity, String text, UMImage umImage, SHARE_MEDIA platform) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(umImage)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Success toast on the calling activity.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // The same failure message shows for any Throwable; t is neither shown nor
                        // logged.
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // A cancel by the user gets its own message, distinct from failure.
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
