/*
 * Binds a LinearLayout and a ListView from RankIndexFragment's layout into its fields and nulls
 * them in unbind. No listeners are involved, and unbind may run only once.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class RankIndexFragment_ViewBinding implements Unbinder {
  private RankIndexFragment target;

  @UiThread
  public RankIndexFragment_ViewBinding(RankIndexFragment target, View source) {
    this.target = target;

    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_rankindex_listview = Utils.findRequiredViewAsType(source, R.id.fragment_rankindex_listview, "field 'fragment_rankindex_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIndexFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_rankindex_listview = null;
  }
}
