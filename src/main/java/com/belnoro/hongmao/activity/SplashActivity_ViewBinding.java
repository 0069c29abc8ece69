/*
 * Looks up five views of SplashActivity's layout by id and stores them into the activity's fields,
 * then clears those fields on unbind. No listeners are set, so unbind only drops references.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type fails at once with a
    // message naming the field.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFrameLayout'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ll_bottomS = Utils.findRequiredViewAsType(source, R.id.ll_bottomS, "field 'll_bottomS'", LinearLayout.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", RelativeLayout.class);
    target.activity_splash_im = Utils.findRequiredViewAsType(source, R.id.activity_splash_im, "field 'activity_splash_im'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.llRoot = null;
    target.ll_bottomS = null;
    target.mSplashContainer = null;
    target.activity_splash_im = null;
  }
}
