/*
 * Binds the task explain activity's title text, back button and list view, and sends back-button
 * clicks to the activity's getEvent. The constructor looks up and wires every view. unbind nulls
 * those fields and detaches the single listener, and may run only once.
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

public class TaskExplainActivity_ViewBinding implements Unbinder {
  private TaskExplainActivity target;

  private View titlebarBackView;

  @UiThread
  public TaskExplainActivity_ViewBinding(TaskExplainActivity target) {
    // The decor view is the lookup root, so the ids must be in the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskExplainActivity_ViewBinding(final TaskExplainActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the id, and the message string names the field and handler
    // involved.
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
    // It reuses the task center list id, so the layout must contain a view with that id, or
    // construction fails.
    target.activity_taskcenter_listview = Utils.findRequiredViewAsType(source, R.id.activity_taskcenter_listview, "field 'activity_taskcenter_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExplainActivity target = this.target;
    // The null target marks an already finished unbind, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.activity_taskcenter_listview = null;

    // Detaching the listener releases the captured activity reference held by the anonymous click
    // handler.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
