/*
 * Binds DayShareActivity's back button, title text and web view to its fields, sending debounced
 * taps on the back button to getEvent. unbind clears the fields and then removes that listener.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class DayShareActivity_ViewBinding implements Unbinder {
  private DayShareActivity target;

  private View titlebarBackView;

  @UiThread
  public DayShareActivity_ViewBinding(DayShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayShareActivity_ViewBinding(final DayShareActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no titlebar_back, and castView throws if it
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'getEvent'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    // The field name differs from the resource id it is bound from, activity_dayshare_webview.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_dayshare_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayShareActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.mWebView = null;

    // The saved reference is used here because target.titlebar_back was nulled just above.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
