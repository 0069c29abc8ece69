/*
 * Binds StroeNewFragment's layout views into its fields and sends clicks from four of them to the
 * fragment's getEvent. The constructor keeps each clickable View in a private field. unbind uses
 * those fields to detach the listeners after it has nulled the fragment's fields. Every listener
 * passes the clicked View, so getEvent has to tell the four sources apart by that argument. unbind
 * can run only once; a second call throws.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicatorHalf;

public class StroeNewFragment_ViewBinding implements Unbinder {
  private StroeNewFragment target;

  /**
   * Each View field of this kind is held only so unbind can clear that view's click listener.
   */
  private View view7f0c01ac;

  private View view7f0c01b2;

  private View view7f0c01b3;

  private View view7f0c01b6;

  /**
   * Needs the main thread and a root that contains every id used below; the first missing id or
   * wrong class throws IllegalStateException. target is final because the listeners capture it.
   */
  @UiThread
  public StroeNewFragment_ViewBinding(final StroeNewFragment target, View source) {
    this.target = target;

    View view;
    target.fragment_store_viewpage = Utils.findRequiredViewAsType(source, R.id.fragment_store_viewpage, "field 'fragment_store_viewpage'", ViewPager.class);
    // The field name differs from its id, fragment_store_top, so a failure message names the field
    // through the description string.
    target.fragment_newbookself_top = Utils.findRequiredViewAsType(source, R.id.fragment_store_top, "field 'fragment_newbookself_top'", RelativeLayout.class);
    // Found as a raw View so the same reference can serve the typed field, the listener field and
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.fragment_store_manorwoman, "field 'fragment_store_manorwoman' and method 'getEvent'");
    target.fragment_store_manorwoman = Utils.castView(view, R.id.fragment_store_manorwoman, "field 'fragment_store_manorwoman'", RelativeLayout.class);
    view7f0c01ac = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the main thread, so a double tap reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // Bound from the id fragment_store_indicator into a field named indicator, cast to
    // UnderlinePageIndicatorHalf.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_store_indicator, "field 'indicator'", UnderlinePageIndicatorHalf.class);
    target.fragment_store_search_bookname = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_bookname, "field 'fragment_store_search_bookname'", TextView.class);
    target.fragment_store_search_bookname2 = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_bookname2, "field 'fragment_store_search_bookname2'", TextView.class);
    target.fragment_store_search_img = Utils.findRequiredViewAsType(source, R.id.fragment_store_search_img, "field 'fragment_store_search_img'", ImageView.class);
    target.fragment_store_sex = Utils.findRequiredViewAsType(source, R.id.fragment_store_sex, "field 'fragment_store_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_search, "field 'fragment_store_search' and method 'getEvent'");
    target.fragment_store_search = Utils.castView(view, R.id.fragment_store_search, "field 'fragment_store_search'", RelativeLayout.class);
    view7f0c01b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The listener fields are set in lookup order, not declaration order; unbind detaches them in
    // this same order.
    view = Utils.findRequiredView(source, R.id.fragment_store_xiaoshuo, "field 'fragment_store_xiaoshuo' and method 'getEvent'");
    target.fragment_store_xiaoshuo = Utils.castView(view, R.id.fragment_store_xiaoshuo, "field 'fragment_store_xiaoshuo'", SizeAnmotionTextview.class);
    view7f0c01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_manhau, "field 'fragment_store_manhau' and method 'getEvent'");
    target.fragment_store_manhau = Utils.castView(view, R.id.fragment_store_manhau, "field 'fragment_store_manhau'", SizeAnmotionTextview.class);
    view7f0c01b3 = view;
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
    StroeNewFragment target = this.target;
    // Once the first unbind has nulled target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_store_viewpage = null;
    target.fragment_newbookself_top = null;
    target.fragment_store_manorwoman = null;
    target.indicator = null;
    target.fragment_store_search_bookname = null;
    target.fragment_store_search_bookname2 = null;
    target.fragment_store_search_img = null;
    target.fragment_store_sex = null;
    target.fragment_store_search = null;
    target.fragment_store_xiaoshuo = null;
    target.fragment_store_manhau = null;

    // The listeners captured the constructor's target parameter, so removing them cuts the views'
    // path to the fragment; the View fields are then nulled so the binding keeps no views.
    view7f0c01ac.setOnClickListener(null);
    view7f0c01ac = null;
    view7f0c01b2.setOnClickListener(null);
    view7f0c01b2 = null;
    view7f0c01b6.setOnClickListener(null);
    view7f0c01b6 = null;
    view7f0c01b3.setOnClickListener(null);
    view7f0c01b3 = null;
  }
}
