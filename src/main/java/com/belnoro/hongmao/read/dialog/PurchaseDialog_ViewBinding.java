/*
 * Binds the purchase dialog's fields to their views and later clears them, using ButterKnife's
 * Unbinder. The constructor looks up each view by id under a root view, checks its type and stores
 * it in the dialog. unbind drops the dialog reference and nulls every bound field, and may be
 * called once.
 */
package com.belnoro.hongmao.read.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.zcw.togglebutton.ToggleButton;

public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // Defaults the root to the window's decor view, which holds the dialog's content only after it
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // name goes into that error message.
    target.dialog_purchase_some_select_rgs = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_select_rgs, "field 'dialog_purchase_some_select_rgs'", RadioGroup.class);
    target.dialog_purchase_some_remain = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    // This field holds a ToggleButton from an external library rather than an Android widget.
    target.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", ToggleButton.class);
    target.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    target.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    target.dialog_purchase_some_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", Button.class);
    target.dialog_purchase_some_tite = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    target.dialog_purchase_auto = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_auto, "field 'dialog_purchase_auto'", RelativeLayout.class);
    target.dialog_purchase_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_HorizontalScrollView, "field 'dialog_purchase_HorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    // Clearing target first makes any later unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the dialog must not touch these fields after
    // unbind.
    target.dialog_purchase_some_select_rgs = null;
    target.dialog_purchase_some_remain = null;
    target.dialog_purchase_some_auto_buy = null;
    target.dialog_purchase_some_total_price = null;
    target.dialog_purchase_some_original_price = null;
    target.dialog_purchase_some_buy = null;
    target.dialog_purchase_some_tite = null;
    target.dialog_purchase_auto = null;
    target.dialog_purchase_HorizontalScrollView = null;
  }
}
