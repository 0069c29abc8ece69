/*
 * Fills IntiviActivity's @BindView fields by looking up each view by id under a root view, and
 * sets them back to null on unbind. It must be built after the layout is in place, because every
 * lookup is required, and unbind may run only once.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.tencent.smtt.sdk.WebView;

public class IntiviActivity_ViewBinding implements Unbinder {
    private IntiviActivity target;

    @UiThread
    public IntiviActivity_ViewBinding(IntiviActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntiviActivity_ViewBinding(IntiviActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or has
        // another type, so a field is never left null here.
        target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
        target.ll_intivi = Utils.findRequiredViewAsType(source, R.id.ll_intivi, "field 'll_intivi'", LinearLayout.class);
        target.ll_moments = Utils.findRequiredViewAsType(source, R.id.ll_moments, "field 'll_moments'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntiviActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_wechat = null;
        target.ll_intivi = null;
        target.ll_moments = null;
        target.webview = null;
        target.numberProgressBar = null;
    }
}
