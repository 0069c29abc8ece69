/*
 * Binds two views of LiushuijiluFragment by id into its fields and fails at once if either is
 * missing or has the wrong type; unbind clears them.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LiushuijiluFragment_ViewBinding implements Unbinder {
  private LiushuijiluFragment target;

  @UiThread
  public LiushuijiluFragment_ViewBinding(LiushuijiluFragment target, View source) {
    this.target = target;

    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.fragment_option_listview, "field 'fragment_option_listview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiushuijiluFragment target = this.target;
    // A second unbind throws, because the first one clears target; nulling the fields means the
    // fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_option_listview = null;
  }
}
