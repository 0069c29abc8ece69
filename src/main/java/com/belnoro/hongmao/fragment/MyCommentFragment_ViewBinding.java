/*
 * Binds three views of MyCommentFragment's layout into its fields: a LinearLayout, an
 * XRecyclerView and a TextView. unbind clears them again. No listeners are set, so unbinding only
 * nulls the fields and marks the binding as cleared.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCommentFragment_ViewBinding implements Unbinder {
  private MyCommentFragment target;

  @UiThread
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    this.target = target;

    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.fragment_option_listview, "field 'fragment_option_listview'", XRecyclerView.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_option_listview = null;
    target.fragment_option_noresult_text = null;
  }
}
