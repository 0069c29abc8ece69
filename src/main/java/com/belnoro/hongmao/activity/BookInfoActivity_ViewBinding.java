/*
 * Attaches the views of BookInfoActivity's layout to the activity's fields and routes taps on five
 * of them to the activity's getEvent method, then undoes both steps in unbind. The constructor
 * looks up each view by resource id under a root view, checks it against the field's type and
 * assigns it. The five clickable views are also saved in private fields of this binder. unbind
 * must run after construction and only once: it clears the activity's fields first and then uses
 * the saved references to detach the click listeners.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.ObservableScrollView;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, and a null value marks the bindings as
   * already cleared.
   */
  private BookInfoActivity target;

  /**
   * Private handles on the clickable views. unbind nulls the activity's fields before it removes
   * the listeners, so these are its only remaining way to reach the views.
   */
  private View titlebarBackView;

  private View titlebarShareView;

  private View categoryLayoutView;

  private View addShelfView;

  private View startReadView;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. If it is not, the required lookups below throw because the views are absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast lookup result, which receives the
    // listener and is saved for unbind, while castView checks its type for the activity field.
    View view;
    // A findRequired call throws IllegalStateException naming the quoted field when the id is
    // missing under source. The AsType form also throws when the view is not of the given class. A
    // layout that drops or retypes a view therefore fails at bind time, not later with a null or
    // ClassCastException.
    target.book_info_titlebar_container = Utils.findRequiredViewAsType(source, R.id.book_info_titlebar_container, "field 'book_info_titlebar_container'", RelativeLayout.class);
    target.book_info_titlebar_container_shadow = Utils.findRequiredView(source, R.id.book_info_titlebar_container_shadow, "field 'book_info_titlebar_container_shadow'");
    target.activity_book_info_scrollview = Utils.findRequiredViewAsType(source, R.id.activity_book_info_scrollview, "field 'activity_book_info_scrollview'", ObservableScrollView.class);
    target.activity_book_info_content_cover_bg = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover_bg, "field 'activity_book_info_content_cover_bg'", RelativeLayout.class);
    // The description names both the field and getEvent, so a missing view reports that a click
    // binding depends on it too.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'getEvent'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables them after the
    // last accepted one. That flag is shared by all such listeners, so a double tap, or taps on
    // two of these views in the same instant, reaches getEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click bindings call the same getEvent with the tapped view. The activity must
        // tell them apart by that view, for example by its id.
        target.getEvent(p0);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebar_share' and method 'getEvent'");
    target.titlebar_share = Utils.castView(view, R.id.titlebar_share, "field 'titlebar_share'", RelativeLayout.class);
    titlebarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.activity_book_info_content_name = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_name, "field 'activity_book_info_content_name'", TextView.class);
    target.activity_book_info_content_author = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_author, "field 'activity_book_info_content_author'", TextView.class);
    target.activity_book_info_content_display_label = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_display_label, "field 'activity_book_info_content_display_label'", TextView.class);
    target.activity_book_info_content_total_comment = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_total_comment, "field 'activity_book_info_content_total_comment'", TextView.class);
    target.activity_book_info_content_total_shoucanshu = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_total_shoucanshu, "field 'activity_book_info_content_total_shoucanshu'", TextView.class);
    target.activity_book_info_content_cover = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_cover, "field 'activity_book_info_content_cover'", ImageView.class);
    target.activity_book_info_content_description = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_description, "field 'activity_book_info_content_description'", TextView.class);
    target.activity_book_info_content_last_chapter_time = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_last_chapter_time, "field 'activity_book_info_content_last_chapter_time'", TextView.class);
    target.activity_book_info_content_last_chapter = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_last_chapter, "field 'activity_book_info_content_last_chapter'", TextView.class);
    target.activity_book_info_content_comment_container = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_comment_container, "field 'activity_book_info_content_comment_container'", LinearLayout.class);
    target.activity_book_info_content_label_container = Utils.findRequiredViewAsType(source, R.id.activity_book_info_content_label_container, "field 'activity_book_info_content_label_container'", LinearLayout.class);
    // The category layout is the only RelativeLayout among the clickable views besides the share
    // button. Its click also goes to getEvent.
    view = Utils.findRequiredView(source, R.id.activity_book_info_content_category_layout, "field 'activity_book_info_content_category_layout' and method 'getEvent'");
    target.activity_book_info_content_category_layout = Utils.castView(view, R.id.activity_book_info_content_category_layout, "field 'activity_book_info_content_category_layout'", RelativeLayout.class);
    categoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The add-shelf and start-read buttons follow the same pattern: lookup, type check, save for
    // unbind, debounced click to getEvent.
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_shelf, "field 'activity_book_info_add_shelf' and method 'getEvent'");
    target.activity_book_info_add_shelf = Utils.castView(view, R.id.activity_book_info_add_shelf, "field 'activity_book_info_add_shelf'", TextView.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_book_info_start_read, "field 'activity_book_info_start_read' and method 'getEvent'");
    target.activity_book_info_start_read = Utils.castView(view, R.id.activity_book_info_start_read, "field 'activity_book_info_start_read'", TextView.class);
    startReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_book_info_tag = Utils.findRequiredViewAsType(source, R.id.activity_book_info_tag, "field 'activity_book_info_tag'", LinearLayout.class);
    // These views are required like all the others, so binding fails if the layout lacks any one
    // of them.
    target.list_ad_view_layout_chuanshanjia = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout_chuanshanjia, "field 'list_ad_view_layout_chuanshanjia'", FrameLayout.class);
    target.ad_view_layout = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'ad_view_layout'", LinearLayout.class);
    target.iv_listitem_image = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'iv_listitem_image'", ImageView.class);
    target.iv_listitem_icon = Utils.findRequiredViewAsType(source, R.id.iv_listitem_icon, "field 'iv_listitem_icon'", ImageView.class);
    target.tv_listitem_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'tv_listitem_ad_title'", TextView.class);
    target.tv_listitem_ad_desc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tv_listitem_ad_desc'", TextView.class);
    target.btn_listitem_creative = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'btn_listitem_creative'", TextView.class);
    target.tv_listitem_ad_source = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_source, "field 'tv_listitem_ad_source'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second call throws because the first one nulled this.target. The local copy lets the field
    // be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references into the view tree.
    target.book_info_titlebar_container = null;
    target.book_info_titlebar_container_shadow = null;
    target.activity_book_info_scrollview = null;
    target.activity_book_info_content_cover_bg = null;
    target.titlebar_back = null;
    target.back = null;
    target.titlebar_share = null;
    target.titlebar_text = null;
    target.activity_book_info_content_name = null;
    target.activity_book_info_content_author = null;
    target.activity_book_info_content_display_label = null;
    target.activity_book_info_content_total_comment = null;
    target.activity_book_info_content_total_shoucanshu = null;
    target.activity_book_info_content_cover = null;
    target.activity_book_info_content_description = null;
    target.activity_book_info_content_last_chapter_time = null;
    target.activity_book_info_content_last_chapter = null;
    target.activity_book_info_content_comment_container = null;
    target.activity_book_info_content_label_container = null;
    target.activity_book_info_content_category_layout = null;
    target.activity_book_info_add_shelf = null;
    target.activity_book_info_start_read = null;
    target.activity_book_info_tag = null;
    target.list_ad_view_layout_chuanshanjia = null;
    target.ad_view_layout = null;
    target.iv_listitem_image = null;
    target.iv_listitem_icon = null;
    target.tv_listitem_ad_title = null;
    target.tv_listitem_ad_desc = null;
    target.btn_listitem_creative = null;
    target.tv_listitem_ad_source = null;

    // Each anonymous listener captures the final target, so a view that outlived the activity
    // would keep it reachable. Clearing the listener breaks that link.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    titlebarShareView.setOnClickListener(null);
    titlebarShareView = null;
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
    addShelfView.setOnClickListener(null);
    addShelfView = null;
    startReadView.setOnClickListener(null);
    startReadView = null;
  }
}
