/*
 * Requests a rewarded video for one ad code id and shows it in the given activity as soon as it
 * loads. The constructor builds the SDK's ad loader through TTAdManagerHolder, so the SDK must be
 * initialized first. The caller's callback runs only after the video closes with a verified
 * reward. Load errors are only logged, so in that case the callback never runs.
 */
package com.belnoro.hongmao.jinritoutiao;

import android.app.Activity;

import com.belnoro.hongmao.utils.MyToash;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * ByteDance (Pangle) rewarded video ("激励视频") for one ad code id.
 */
public class TodayOneAD {

    private Activity activity;
    private int adCount;
    private String codeId;
    private TTAdNative mTTAdNative;

    public TodayOneAD(Activity activity, int adCount, String codeId) {
        this.activity = activity;
        this.adCount = adCount;
        this.codeId = codeId;
        // One loader per instance, reused by every loadJiliAdClosed call.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
    }

    /**
     * Loads and shows a rewarded video; calls back when it is closed after a verified reward.
     */
    public void loadJiliAdClosed(final OnRewardVerify onRewardVerify) {
        // Every call builds a fresh slot and loads a new ad. adCount and codeId come from the
        // constructor unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdCount(adCount)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyToash.Log("TodayOneAD", "code=" + code + ",message=" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // A per-ad flag set by onRewardVerify and read on close, so closing without a
                    // verified reward calls nothing back.
                    boolean verified;

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Each report overwrites the last, so a later false cancels an earlier
                        // true.
                        verified = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        if (verified) {
                            onRewardVerify.OnRewardVerify();
                        }
                    }
                });
                // Shown immediately once loaded, in the activity given at construction.
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public interface OnRewardVerify {
        void OnRewardVerify();
    }
}
