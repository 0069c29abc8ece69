/*
 * Binds the task center activity's title bar and list views from its layout into the activity's
 * fields, and routes clicks on the back and right title-bar areas to the activity's getEvent. The
 * constructor does all lookups and wiring at once. unbind reverses it: it clears the activity's
 * fields and detaches the two click listeners, and it may run only once per binding.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View titlebarBackView;

  private View titlebarRightView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'getEvent'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so fast double taps reach getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Field-only bindings get no listener and so need no saved view.
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'titlebar_right' and method 'getEvent'");
    target.titlebar_right = Utils.castView(view, R.id.titlebar_right, "field 'titlebar_right'", RelativeLayout.class);
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_right_img = Utils.findRequiredViewAsType(source, R.id.titlebar_right_img, "field 'titlebar_right_img'", RelativeLayout.class);
    target.activity_taskcenter_listview = Utils.findRequiredViewAsType(source, R.id.activity_taskcenter_listview, "field 'activity_taskcenter_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.titlebar_right = null;
    target.titlebar_right_img = null;
    target.activity_taskcenter_listview = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise outlive it through the view.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
  }
}
