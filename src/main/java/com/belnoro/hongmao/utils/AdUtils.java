/*
 * Both public methods share loadVideo, which creates a rewarded video ad, shows it as soon as it
 * loads, and runs onRewardVerify either on the reward or on a close after the reward, depending on
 * the mode. On error only a log line is written, so the callback never runs.
 */
package com.belnoro.hongmao.utils;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT (Tencent ads) rewarded videos.
 */
public class AdUtils {

    private static final String GDT_REWARD_POS_ID = "YOUR_GDT_REWARD_POS_ID";

    /**
     * Loads and shows a rewarded video; calls back as soon as the reward is given.
     */
    public static void loadGDTVideo(Activity activity, final OnRewardVerify onRewardVerify) {
        loadVideo(activity, onRewardVerify, false);
    }

    /**
     * Loads and shows a rewarded video; calls back when it is closed after the reward was given.
     */
    public static void loadGDTVideoClosed(Activity activity, final OnRewardVerify onRewardVerify) {
        loadVideo(activity, onRewardVerify, true);
    }

    private static void loadVideo(Activity activity, final OnRewardVerify onRewardVerify, final boolean onClose) {
        // A one-element array lets the listener reach the ad object that is still being built when
        // the listener is created.
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        ad[0] = new RewardVideoAD(activity, GDT_REWARD_POS_ID, new RewardVideoADListener() {
            // Set on reward so that in close mode the callback fires only if the reward came
            // first; a close without one does nothing.
            boolean rewarded;

            @Override
            public void onADLoad() {
                ad[0].showAD();
            }

            @Override
            public void onReward() {
                rewarded = true;
                if (!onClose) {
                    onRewardVerify.OnRewardVerify();
                }
            }

            @Override
            public void onADClose() {
                if (onClose && rewarded) {
                    onRewardVerify.OnRewardVerify();
                }
            }

            @Override
            public void onError(AdError error) {
                MyToash.Log("AdUtils", "code=" + error.getErrorCode() + ",message=" + error.getErrorMsg());
            }
        });
        ad[0].loadAD();
    }

    public interface OnRewardVerify {
        void OnRewardVerify();
    }
}
