/*
 * Wires AboutActivity to its views: the constructor stores the title text and the WebView in the
 * activity's public fields and sends clicks on the back view to getEvent. The listener view is
 * kept so that unbind can detach it and clear every field, and unbind may run only once.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belnoro.hongmao.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View titlebarBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.activity_about_webview = Utils.findRequiredViewAsType(source, R.id.activity_about_webview, "field 'activity_about_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    titlebarBackView = view;
    // A debouncing listener lets one click through and ignores further clicks that arrive before
    // the main thread has run again, so getEvent is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is cleared below on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_text = null;
    target.activity_about_webview = null;

    // The listener is detached as well, because it refers to the activity through target.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
