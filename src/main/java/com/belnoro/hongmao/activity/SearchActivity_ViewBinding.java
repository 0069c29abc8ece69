/*
 * Connects a SearchActivity to the views of its layout and later detaches them, in ButterKnife's
 * Unbinder pattern. A constructor finds each required view by id under a root view, assigns it to
 * an activity field, and wires the cancel view's clicks to getEvent. unbind runs once, after
 * binding. It clears every field set here and the click listener, and throws on a second call.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.AdaptionGridViewNoMargin;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields receive the views. Null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private SearchActivity target;

  /**
   * Keeps the cancel view so unbind can still remove its listener after the activity field has
   * been cleared.
   */
  private View view7f08011d;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview, "field 'fragment_option_listview'", XRecyclerView.class);
    target.activity_search_keywords = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'activity_search_keywords'", EditText.class);
    // Fetched untyped first because the same view feeds both the field and the click listener.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_search_cancel, "field 'activity_search_cancel' and method 'getEvent'");
    target.activity_search_cancel = Utils.castView(view, R.id.activity_search_cancel, "field 'activity_search_cancel'", TextView.class);
    view7f08011d = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // does not run getEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_search_hotwords_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'activity_search_hotwords_grid'", AdaptionGridViewNoMargin.class);
    target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", AdaptionGridViewNoMargin.class);
    target.activity_search_keywords_listview_noresult = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'activity_search_keywords_listview_noresult'", LinearLayout.class);
    target.activity_search_keywords_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'activity_search_keywords_scrollview'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled before the fields, so any later call stops here rather than touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_listview = null;
    target.activity_search_keywords = null;
    target.activity_search_cancel = null;
    target.activity_search_hotwords_grid = null;
    target.activity_search_book_grid = null;
    target.activity_search_keywords_listview_noresult = null;
    target.activity_search_keywords_scrollview = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
  }
}
