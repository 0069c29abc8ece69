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

  private View[] tabViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.activity_main_viewpager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpager, "field 'activity_main_viewpager'", ViewPager.class);
    target.activity_main_bookshelf = Utils.findRequiredViewAsType(source, R.id.activity_main_bookshelf, "field 'activity_main_bookshelf' and method 'getEvent'", TextView.class);
    target.activity_main_store = Utils.findRequiredViewAsType(source, R.id.activity_main_store, "field 'activity_main_store' and method 'getEvent'", TextView.class);
    target.activity_main_fuli = Utils.findRequiredViewAsType(source, R.id.activity_main_fuli, "field 'activity_main_fuli' and method 'getEvent'", TextView.class);
    target.activity_main_mine = Utils.findRequiredViewAsType(source, R.id.activity_main_mine, "field 'activity_main_mine' and method 'getEvent'", TextView.class);
    tabViews = new View[]{target.activity_main_bookshelf, target.activity_main_store, target.activity_main_fuli, target.activity_main_mine};
    for (View view : tabViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getEvent(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_viewpager = null;
    target.activity_main_bookshelf = null;
    target.activity_main_store = null;
    target.activity_main_fuli = null;
    target.activity_main_mine = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
