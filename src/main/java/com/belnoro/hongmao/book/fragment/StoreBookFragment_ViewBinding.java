/*
 * Binds six views of the store screen from the given root into fragment fields. These are a
 * container, banner, grid, scroll view, pull-to-refresh layout and ad frame. Each lookup is a
 * required, type-checked cast, so a missing id or wrong widget class throws in the constructor.
 * unbind clears the same six fields and allows only one call.
 */
package com.belnoro.hongmao.book.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.ConvenientBanner;
import com.belnoro.hongmao.view.AdaptionGridView;
import com.belnoro.hongmao.view.ObservableScrollView;
import com.belnoro.hongmao.view.PullToRefreshLayout;

public class StoreBookFragment_ViewBinding implements Unbinder {
  private StoreBookFragment target;

  @UiThread
  public StoreBookFragment_ViewBinding(StoreBookFragment target, View source) {
    this.target = target;

    // The field mContainerMale comes from the fragment_store_comic_content_commend id, so it
    // cannot be found by matching names.
    target.mContainerMale = Utils.findRequiredViewAsType(source, R.id.fragment_store_comic_content_commend, "field 'mContainerMale'", LinearLayout.class);
    target.mStoreBannerMale = Utils.findRequiredViewAsType(source, R.id.store_banner_male, "field 'mStoreBannerMale'", ConvenientBanner.class);
    target.mEntranceGridMale = Utils.findRequiredViewAsType(source, R.id.store_entrance_grid_male, "field 'mEntranceGridMale'", AdaptionGridView.class);
    target.mScrollViewMale = Utils.findRequiredViewAsType(source, R.id.scrollViewMale, "field 'mScrollViewMale'", ObservableScrollView.class);
    // The discovery binding uses the same refreshLayoutMale id, but each lookup searches only
    // inside its own source view, so the two layouts do not clash.
    target.malePullLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutMale, "field 'malePullLayout'", PullToRefreshLayout.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBookFragment target = this.target;
    // A repeated unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerMale = null;
    target.mStoreBannerMale = null;
    target.mEntranceGridMale = null;
    target.mScrollViewMale = null;
    target.malePullLayout = null;
    target.list_ad_view_layout = null;
  }
}
