/*
 * Binds a ListView and a LinearLayout from the given root into the fragment's two fields. A
 * missing id throws with the field named in the message. unbind nulls both fields and refuses to
 * run a second time.
 */
package com.belnoro.hongmao.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class DownMangerBookFragment_ViewBinding implements Unbinder {
  private DownMangerBookFragment target;

  @UiThread
  public DownMangerBookFragment_ViewBinding(DownMangerBookFragment target, View source) {
    this.target = target;

    target.activity_downmanger_list = Utils.findRequiredViewAsType(source, R.id.activity_downmanger_list, "field 'activity_downmanger_list'", ListView.class);
    target.fragment_bookshelf_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_bookshelf_noresult, "field 'fragment_bookshelf_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // nulling the fields again.
    this.target = null;

    target.activity_downmanger_list = null;
    target.fragment_bookshelf_noresult = null;
  }
}
