// Stand-in for the GDT (Tencent ads) SDK's SplashAD: no ad is served, so fetchAndShowIn reports
// onNoAD, posted on the main looper.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Fails with this fixed code whatever the position id; onADPresent and onADTick
                // never fire.
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }
}
