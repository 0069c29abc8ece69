/*
 * Binds the comment screen's views into the activity's fields by resource id, and routes clicks on
 * the back control to the activity's getEvent handler. Creating the object does the binding and
 * unbind undoes it. The one-argument constructor searches the window's decor view, so the layout
 * must already be inflated into the window or the required-view lookups throw.
 */
package com.belnoro.hongmao.book.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class BookCommentActivity_ViewBinding implements Unbinder {
  private BookCommentActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View titlebarBackView;

  @UiThread
  public BookCommentActivity_ViewBinding(BookCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCommentActivity_ViewBinding(final BookCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'getEvent'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    // ButterKnife's debouncing listener ignores repeat taps that arrive before the first has been
    // handled, so getEvent runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.mNoResult = Utils.findRequiredViewAsType(source, R.id.activity_finish_listview_noresult, "field 'mNoResult'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_finish_listview, "field 'mListView'", ListView.class);
    target.activity_comment_list_add_comment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentActivity target = this.target;
    // target is cleared right below, so a second unbind call fails here rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_text = null;
    target.mNoResult = null;
    target.mListView = null;
    target.activity_comment_list_add_comment = null;

    // Removing the listener drops its reference to the old activity.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
