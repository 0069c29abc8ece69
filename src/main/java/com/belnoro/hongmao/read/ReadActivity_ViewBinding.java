/*
 * Wires ReadActivity's view fields to views in a layout tree and sends clicks on ten of them to
 * the activity's one onClick method. The constructor looks up each view by resource id, casts it
 * to the widget type the field expects, and stores it in the activity. For the clickable views it
 * also keeps its own reference and attaches a debounced listener. unbind reverses all of this: it
 * nulls the activity's fields, detaches each stored listener, and may run only once per binding.
 */
package com.belnoro.hongmao.read;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.read.view.PageWidget;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it becomes null in unbind, and that null is how a second
   * unbind call is detected.
   */
  private ReadActivity target;

  /**
   * Clickable views are held here as well as in the activity's typed fields, so unbind can still
   * reach them to remove listeners after the activity's fields are cleared.
   */
  private View topBackView;
  private View directoryView;
  private View brightnessView;
  private View commentView;
  private View settingView;
  private View bookpopBottomView;
  private View bottomView;
  private View dayNightView;
  private View adView;
  private View noadView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place or the required lookups fail.
   */
  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description string, which the ButterKnife utilities use in the
   * error they raise when a required view is absent or has the wrong type.
   */
  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // bookpage has no click handler, so lookup and cast happen in one call.
    target.bookpage = Utils.findRequiredViewAsType(source, R.id.bookpage, "field 'bookpage'", PageWidget.class);
    View view;
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // typed field, saved in the holder field, and given the listener.
    view = Utils.findRequiredView(source, R.id.activity_read_top_back_view, "field 'activity_read_top_back_view' and method 'onClick'");
    target.activity_read_top_back_view = Utils.castView(view, R.id.activity_read_top_back_view, "field 'activity_read_top_back_view'", LinearLayout.class);
    topBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished being handled, so rapid double taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method, so onClick must tell the views apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type with this id satisfies the binding.
    target.activity_read_top_menu = Utils.findRequiredView(source, R.id.activity_read_top_menu, "field 'activity_read_top_menu'");
    view = Utils.findRequiredView(source, R.id.tv_directory, "field 'tv_directory' and method 'onClick'");
    target.tv_directory = Utils.castView(view, R.id.tv_directory, "field 'tv_directory'", TextView.class);
    directoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brightness, "field 'tv_brightness' and method 'onClick'");
    target.tv_brightness = Utils.castView(view, R.id.tv_brightness, "field 'tv_brightness'", TextView.class);
    brightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tv_setting' and method 'onClick'");
    target.tv_setting = Utils.castView(view, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookpop_bottom, "field 'bookpop_bottom' and method 'onClick'");
    target.bookpop_bottom = Utils.castView(view, R.id.bookpop_bottom, "field 'bookpop_bottom'", RelativeLayout.class);
    bookpopBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view' and method 'onClick'");
    target.activity_read_bottom_view = Utils.castView(view, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_change_day_night, "field 'activity_read_change_day_night' and method 'onClick'");
    target.activity_read_change_day_night = Utils.castView(view, R.id.activity_read_change_day_night, "field 'activity_read_change_day_night'", ImageView.class);
    dayNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share and download title bar items, the first-read image and the progress bar are bound
    // without listeners, so taps on them do not reach onClick from here.
    target.titlebar_share = Utils.findRequiredViewAsType(source, R.id.titlebar_share, "field 'titlebar_share'", RelativeLayout.class);
    target.titlebar_down = Utils.findRequiredViewAsType(source, R.id.titlebar_down, "field 'titlebar_down'", RelativeLayout.class);
    target.activity_read_firstread = Utils.findRequiredViewAsType(source, R.id.activity_read_firstread, "field 'activity_read_firstread'", ImageView.class);
    target.auto_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.auto_read_progress_bar, "field 'auto_read_progress_bar'", ProgressBar.class);
    // The field name and the resource id differ here, so renaming either one means changing this
    // pairing by hand.
    target.insert_todayone2 = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'insert_todayone2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ad, "field 'll_ad' and method 'onClick'");
    target.ll_ad = Utils.castView(view, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both bottom ad containers are bound as FrameLayout without click handling.
    target.activity_read_buttom_ad_layout = Utils.findRequiredViewAsType(source, R.id.activity_read_buttom_ad_layout, "field 'activity_read_buttom_ad_layout'", FrameLayout.class);
    target.activity_read_buttom_ad_layout_qq = Utils.findRequiredViewAsType(source, R.id.activity_read_buttom_ad_layout_qq, "field 'activity_read_buttom_ad_layout_qq'", FrameLayout.class);
    // The last clickable view; it follows the same find, cast, store and listen steps as the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_noad, "field 'tv_noad' and method 'onClick'");
    target.tv_noad = Utils.castView(view, R.id.tv_noad, "field 'tv_noad'", TextView.class);
    noadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The book name label and the purchase layout are display-only bindings with no listener.
    target.activity_read_top_back_bookname = Utils.findRequiredViewAsType(source, R.id.activity_read_top_back_bookname, "field 'activity_read_top_back_bookname'", TextView.class);
    target.activity_read_purchase_layout = Utils.findRequiredViewAsType(source, R.id.activity_read_purchase_layout, "field 'activity_read_purchase_layout'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, because it alone clears the fields and
   * listeners set up in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // Fails loudly on a repeated call, since the holder fields below would already be null and
    // dereferencing them would throw anyway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding the views after unbinding; any later use
    // of these fields in the activity sees null.
    target.bookpage = null;
    target.activity_read_top_back_view = null;
    target.activity_read_top_menu = null;
    target.tv_directory = null;
    target.tv_brightness = null;
    target.tv_comment = null;
    target.tv_setting = null;
    target.bookpop_bottom = null;
    target.activity_read_bottom_view = null;
    target.activity_read_change_day_night = null;
    target.titlebar_share = null;
    target.titlebar_down = null;
    target.activity_read_firstread = null;
    target.auto_read_progress_bar = null;
    target.insert_todayone2 = null;
    target.ll_ad = null;
    target.activity_read_buttom_ad_layout = null;
    target.activity_read_buttom_ad_layout_qq = null;
    target.tv_noad = null;
    target.activity_read_top_back_bookname = null;
    target.activity_read_purchase_layout = null;

    // Each anonymous listener captures the target activity, so leaving it attached would keep the
    // activity reachable from the view even after the fields above are cleared.
    topBackView.setOnClickListener(null);
    topBackView = null;
    directoryView.setOnClickListener(null);
    directoryView = null;
    brightnessView.setOnClickListener(null);
    brightnessView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    bookpopBottomView.setOnClickListener(null);
    bookpopBottomView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    dayNightView.setOnClickListener(null);
    dayNightView = null;
    adView.setOnClickListener(null);
    adView = null;
    noadView.setOnClickListener(null);
    // After this last step, the binding holds no references to either the activity or its views.
    noadView = null;
  }
}
