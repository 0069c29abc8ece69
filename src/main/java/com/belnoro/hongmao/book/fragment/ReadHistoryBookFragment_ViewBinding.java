/*
 * Looks up six views under the given source view and assigns each to a fragment field after a
 * type-checked cast. These are a book-shelf banner, two linear layouts, a recycler list, a text
 * view and a button. If any id is absent, or resolves to another widget class, the constructor
 * throws. unbind nulls all six fields and throws if called again.
 */
package com.belnoro.hongmao.book.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.ConvenientBannerBookShelf;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReadHistoryBookFragment_ViewBinding implements Unbinder {
  private ReadHistoryBookFragment target;

  @UiThread
  public ReadHistoryBookFragment_ViewBinding(ReadHistoryBookFragment target, View source) {
    this.target = target;

    // This field's name says discovery but it is filled from the fragment_shelf_banner_male id,
    // and it must be a ConvenientBannerBookShelf, not a plain ConvenientBanner.
    target.fragment_discovery_banner_male = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_banner_male, "field 'fragment_discovery_banner_male'", ConvenientBannerBookShelf.class);
    target.fragment_shelf_banner_layout = Utils.findRequiredViewAsType(source, R.id.fragment_shelf_banner_layout, "field 'fragment_shelf_banner_layout'", LinearLayout.class);
    // The field named fragment_option_listview is an XRecyclerView taken from the
    // fragment_readhistory_readhistory id, so the name does not match the widget or the id.
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_readhistory, "field 'fragment_option_listview'", XRecyclerView.class);
    target.fragment_bookshelf_text = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_text, "field 'fragment_bookshelf_text'", TextView.class);
    target.fragment_bookshelf_go_shelf = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_go_shelf, "field 'fragment_bookshelf_go_shelf'", Button.class);
    target.fragment_readhistory_pop = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_pop, "field 'fragment_readhistory_pop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadHistoryBookFragment target = this.target;
    // target is nulled before the fields are cleared, so a later unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_discovery_banner_male = null;
    target.fragment_shelf_banner_layout = null;
    target.fragment_option_listview = null;
    target.fragment_bookshelf_text = null;
    target.fragment_bookshelf_go_shelf = null;
    target.fragment_readhistory_pop = null;
  }
}
