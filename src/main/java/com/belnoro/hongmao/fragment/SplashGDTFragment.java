/*
 * Fetches a splash ad, shows it inside its container, and moves the splash screen on afterwards.
 * The skip view is handed to the ad SDK as its skip control and also gets its own click listener.
 * onNoAD, onADDismissed and a skip tap all lead to next(), which acts only while the host is a
 * SplashActivity that is not finishing.
 */
package com.belnoro.hongmao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.SplashActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Shows a GDT splash ad in its container with the skip text. No ad, the ad's end or a skip moves
 * the splash screen on.
 */
public class SplashGDTFragment extends BaseButterKnifeFragment implements SplashADListener {
    @BindView(R.id.fl_splash_container)
    public FrameLayout mFlSplashContainer;
    @BindView(R.id.skip_view)
    public TextView mSkipView;

    @Override
    public int initContentView() {
        return R.layout.fragment_splash_gdt;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A direct tap moves on without waiting for the SDK's dismiss callback.
        mSkipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // The fetch starts as soon as the view exists, and 3000 is the fetch delay in milliseconds
        // handed to the SDK.
        new SplashAD(activity, mSkipView, "YOUR_GDT_SPLASH_POS_ID", this, 3000).fetchAndShowIn(mFlSplashContainer);
    }

    private void next() {
        // The check means a repeat call, such as a skip tap followed by onADDismissed, does
        // nothing once the host has started finishing.
        if (activity instanceof SplashActivity && !activity.isFinishing()) {
            ((SplashActivity) activity).jump();
        }
    }

    @Override
    public void onADDismissed() {
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        next();
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // Rounds the remaining time to whole seconds. For example, 2600 ms shows "跳过 3" and 400 ms
        // shows "跳过 0".
        mSkipView.setText("跳过 " + Math.round(millisUntilFinished / 1000f));
    }
}
