/*
 * Assigns SplashGDTFragment's container FrameLayout and its skip TextView from the layout, then
 * clears both in unbind. The field names differ from the ids (mFlSplashContainer from
 * fl_splash_container), so the description strings name the fields.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class SplashGDTFragment_ViewBinding implements Unbinder {
  private SplashGDTFragment target;

  @UiThread
  public SplashGDTFragment_ViewBinding(SplashGDTFragment target, View source) {
    this.target = target;

    target.mFlSplashContainer = Utils.findRequiredViewAsType(source, R.id.fl_splash_container, "field 'mFlSplashContainer'", FrameLayout.class);
    target.mSkipView = Utils.findRequiredViewAsType(source, R.id.skip_view, "field 'mSkipView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashGDTFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSplashContainer = null;
    target.mSkipView = null;
  }
}
