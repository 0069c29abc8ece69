/*
 * Connects BookRecommendDialog's annotated fields and click handler to views found in a source
 * view, in the ButterKnife style. The constructor looks up each required id and casts it to the
 * field's type. It keeps the two clickable views so unbind can detach their listeners later, and
 * both clicks go to the dialog's single onViewClicked. unbind may run only once and clears every
 * reference the constructor set.
 */
package com.belnoro.hongmao.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class BookRecommendDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private BookRecommendDialog target;

  /**
   * Kept only so unbind can remove the listener attached to the continue button.
   */
  private View goonView;

  private View imgDeleteView;

  @UiThread
  public BookRecommendDialog_ViewBinding(final BookRecommendDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or has the wrong type, this throws IllegalStateException
    // naming the field. The dialog layout must therefore contain every bound id.
    target.recyclerviewItemReadhistoryImg = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_img, "field 'recyclerviewItemReadhistoryImg'", ImageView.class);
    target.recyclerviewItemReadhistoryName = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_name, "field 'recyclerviewItemReadhistoryName'", TextView.class);
    target.recyclerviewItemReadhistoryDes = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_des, "field 'recyclerviewItemReadhistoryDes'", TextView.class);
    target.recyclerviewItemReadhistoryTime = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_time, "field 'recyclerviewItemReadhistoryTime'", TextView.class);
    // Finding and casting happen in two steps because this view also needs a click listener. The
    // description string names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.recyclerview_item_readhistory_goon, "field 'recyclerviewItemReadhistoryGoon' and method 'onViewClicked'");
    target.recyclerviewItemReadhistoryGoon = Utils.castView(view, R.id.recyclerview_item_readhistory_goon, "field 'recyclerviewItemReadhistoryGoon'", Button.class);
    goonView = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewItemReadhistoryBook = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_book, "field 'recyclerviewItemReadhistoryBook'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendDialog target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewItemReadhistoryImg = null;
    target.recyclerviewItemReadhistoryName = null;
    target.recyclerviewItemReadhistoryDes = null;
    target.recyclerviewItemReadhistoryTime = null;
    target.recyclerviewItemReadhistoryGoon = null;
    target.recyclerviewItemReadhistoryBook = null;
    target.imgDelete = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the dialog.
    goonView.setOnClickListener(null);
    goonView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
