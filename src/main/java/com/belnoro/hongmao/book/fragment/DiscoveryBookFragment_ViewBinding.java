/*
 * Looks up four views of the discovery screen under the given source view and casts each into the
 * matching fragment field. Any missing id or wrong type throws, and the error names the field.
 * There is no activity-style one-argument constructor, so the caller must pass the fragment's
 * inflated root. unbind nulls the same four fields and may run only once.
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
import com.belnoro.hongmao.view.PullToRefreshLayout;

public class DiscoveryBookFragment_ViewBinding implements Unbinder {
  private DiscoveryBookFragment target;

  @UiThread
  public DiscoveryBookFragment_ViewBinding(DiscoveryBookFragment target, View source) {
    this.target = target;

    target.fragment_discovery_container = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_container, "field 'fragment_discovery_container'", LinearLayout.class);
    target.mStoreBannerMale = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_banner_male, "field 'mStoreBannerMale'", ConvenientBanner.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    // The refreshLayoutMale id fills a field named pullToRefreshLayout, so renaming either one
    // means editing this line.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayoutMale, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryBookFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_discovery_container = null;
    target.mStoreBannerMale = null;
    target.list_ad_view_layout = null;
    target.pullToRefreshLayout = null;
  }
}
