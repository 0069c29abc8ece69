/*
 * Binds the brightness dialog's seek bar field to its view by id and clears it again on unbind, in
 * ButterKnife's Unbinder form, so the dialog's code can use the field between those two calls.
 */
package com.belnoro.hongmao.read.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class BrightnessDialog_ViewBinding implements Unbinder {
  private BrightnessDialog target;

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightnessDialog_ViewBinding(BrightnessDialog target, View source) {
    this.target = target;

    target.dialog_bright_seekBar = Utils.findRequiredViewAsType(source, R.id.dialog_bright_seekBar, "field 'dialog_bright_seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightnessDialog target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_bright_seekBar = null;
  }
}
