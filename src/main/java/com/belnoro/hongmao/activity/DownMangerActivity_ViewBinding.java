/*
 * Binds DownMangerActivity's back button, title, list view and an empty-state layout to its
 * fields, sending debounced back-button taps to getEvent. unbind clears the fields and then uses
 * the saved back-button reference to remove its listener.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class DownMangerActivity_ViewBinding implements Unbinder {
  private DownMangerActivity target;

  private View titlebarBackView;

  @UiThread
  public DownMangerActivity_ViewBinding(DownMangerActivity target) {
    // The decor view is searched, so the content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownMangerActivity_ViewBinding(final DownMangerActivity target, View source) {
    this.target = target;

    View view;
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
    target.activity_downmanger_list = Utils.findRequiredViewAsType(source, R.id.activity_downmanger_list, "field 'activity_downmanger_list'", ListView.class);
    // This field is found in this activity's layout under the fragment_bookshelf_noresult id.
    // Binding throws if that id is absent or the view is not a LinearLayout.
    target.fragment_bookshelf_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_noresult, "field 'fragment_bookshelf_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.activity_downmanger_list = null;
    target.fragment_bookshelf_noresult = null;

    // The listener holds the activity, so it is detached through the saved reference; the activity
    // field was already nulled.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
