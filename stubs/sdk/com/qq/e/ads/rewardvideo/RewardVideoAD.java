// Stand-in for the GDT (Tencent ads) SDK's RewardVideoAD: loadAD() loads at once, showAD() "plays"
// the video (prints that it did) and ends it with a reward and a close, all posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoad();
            }
        });
    }

    public void showAD() {
        // No player opens, unlike the real SDK; reward and close come at once, even without
        // loadAD.
        main.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("[ad stand-in] rewarded video played to its end");
                listener.onReward();
                listener.onADClose();
            }
        });
    }
}
