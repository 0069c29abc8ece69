/*
 * Binds five views of a BookshelfFragment from a root view and later clears them again. The
 * constructor looks each one up by resource id and expected type, then writes it into the
 * fragment's fields. unbind nulls those same fields and drops the stored target, so it can succeed
 * only once per instance.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicator;

public class BookshelfFragment_ViewBinding implements Unbinder {
  private BookshelfFragment target;

  @UiThread
  public BookshelfFragment_ViewBinding(BookshelfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted string names the field in that error.
    target.fragment_newbookself_viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_viewpage, "field 'fragment_newbookself_viewpager'", ViewPager.class);
    target.fragment_bookself_topbar = Utils.findRequiredViewAsType(source, R.id.fragment_bookself_topbar, "field 'fragment_bookself_topbar'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_indicator, "field 'indicator'", UnderlinePageIndicator.class);
    target.fragment_shelf_xiaoshuo = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_xiaoshuo, "field 'fragment_shelf_xiaoshuo'", SizeAnmotionTextview.class);
    target.fragment_shelf_manhau = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_manhau, "field 'fragment_shelf_manhau'", SizeAnmotionTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookshelfFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.fragment_newbookself_viewpager = null;
    target.fragment_bookself_topbar = null;
    target.indicator = null;
    target.fragment_shelf_xiaoshuo = null;
    target.fragment_shelf_manhau = null;
  }
}
