/*
 * Connects MainActivity's bound fields and tab clicks to the views of its layout, and undoes that
 * on unbind. The constructor looks up each view by id, stores it into the activity's public field,
 * and sends clicks on the four tabs to getEvent through a debouncing listener. The tab views are
 * also kept here so that unbind can detach their listeners after clearing the activity's fields;
 * unbind may run only once.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belnoro.hongmao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View activityMainBookshelfView;

  private View activityMainStoreView;

  private View activityMainFuliView;

  private View activityMainMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails here with a message naming
    // the field, rather than later as a null.
    target.activity_main_viewpager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpager, "field 'activity_main_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_main_bookshelf, "field 'activity_main_bookshelf' and method 'getEvent'");
    target.activity_main_bookshelf = Utils.castView(view, R.id.activity_main_bookshelf, "field 'activity_main_bookshelf'", TextView.class);
    activityMainBookshelfView = view;
    // All four tabs call the same getEvent, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_store, "field 'activity_main_store' and method 'getEvent'");
    target.activity_main_store = Utils.castView(view, R.id.activity_main_store, "field 'activity_main_store'", TextView.class);
    activityMainStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_fuli, "field 'activity_main_fuli' and method 'getEvent'");
    target.activity_main_fuli = Utils.castView(view, R.id.activity_main_fuli, "field 'activity_main_fuli'", TextView.class);
    activityMainFuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_mine, "field 'activity_main_mine' and method 'getEvent'");
    target.activity_main_mine = Utils.castView(view, R.id.activity_main_mine, "field 'activity_main_mine'", TextView.class);
    activityMainMineView = view;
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
    MainActivity target = this.target;
    // A second call throws, since target is cleared just below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_viewpager = null;
    target.activity_main_bookshelf = null;
    target.activity_main_store = null;
    target.activity_main_fuli = null;
    target.activity_main_mine = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    activityMainBookshelfView.setOnClickListener(null);
    activityMainBookshelfView = null;
    activityMainStoreView.setOnClickListener(null);
    activityMainStoreView = null;
    activityMainFuliView.setOnClickListener(null);
    activityMainFuliView = null;
    activityMainMineView.setOnClickListener(null);
    activityMainMineView = null;
  }
}
