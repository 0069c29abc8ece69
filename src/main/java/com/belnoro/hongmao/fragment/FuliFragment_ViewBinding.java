/*
 * Binds FuliFragment's web view from the inflated layout and clears it again. The constructor runs
 * once on the UI thread before unbind, and a second unbind throws.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.webview.ReaderWebView;

public class FuliFragment_ViewBinding implements Unbinder {
  private FuliFragment target;

  @UiThread
  public FuliFragment_ViewBinding(FuliFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout has no R.id.webView or that view is not a ReaderWebView, so
    // the field is never left null after construction.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ReaderWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mWebView = null;
  }
}
