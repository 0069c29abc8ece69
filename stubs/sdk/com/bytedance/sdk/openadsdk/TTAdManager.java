// Stand-in for the ByteDance (Pangle) ad SDK's TTAdManager: no splash ad is served (onError), and a
// rewarded video loads, "plays" (prints that it did) and closes with a verified reward, all posted on
// the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fails with this fixed code; the timeout is ignored, so onTimeout never
                        // fires.
                        listener.onError(20001, "no ad");
                    }
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRewardVideoAdLoad(new RewardVideo(main));
                    }
                });
            }
        };
    }

    private static class RewardVideo implements TTRewardVideoAd {
        private final Handler main;
        private RewardAdInteractionListener listener;

        RewardVideo(Handler main) {
            this.main = main;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            // No player opens, unlike the real SDK; a verified reward of 1 and the close are
            // posted at once.
            main.post(new Runnable() {
                @Override
                public void run() {
                    System.out.println("[ad stand-in] rewarded video played to its end");
                    l.onRewardVerify(true, 1, "reward");
                    l.onAdClose();
                }
            });
        }
    }
}
