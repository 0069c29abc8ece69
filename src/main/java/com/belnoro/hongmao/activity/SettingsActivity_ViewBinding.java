/*
 * Fills the view fields of a SettingsActivity from its layout and empties them again. A
 * constructor takes a root view and finds each required view by id. The three toggle fields are
 * checked to be ToggleButtons, and the rest are kept as plain Views. No listeners are attached, so
 * unbind only nulls the nine fields, and it throws on any second call.
 */
package com.belnoro.hongmao.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.zcw.togglebutton.ToggleButton;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the decor view, so setContentView must precede this constructor or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time instead of leaving a null field.
    target.activity_settings_same = Utils.findRequiredViewAsType(source, R.id.activity_settings_same, "field 'activity_settings_same'", ToggleButton.class);
    target.activity_settings_wifi = Utils.findRequiredViewAsType(source, R.id.activity_settings_wifi, "field 'activity_settings_wifi'", ToggleButton.class);
    target.activity_settings_auto = Utils.findRequiredViewAsType(source, R.id.activity_settings_auto, "field 'activity_settings_auto'", ToggleButton.class);
    // findRequiredView does no type check, so these six fields accept any View.
    target.activity_settings_switch_container = Utils.findRequiredView(source, R.id.activity_settings_switch_container, "field 'activity_settings_switch_container'");
    target.activity_settings_logout = Utils.findRequiredView(source, R.id.activity_settings_logout, "field 'activity_settings_logout'");
    target.activity_settings_clear_cache = Utils.findRequiredView(source, R.id.activity_settings_clear_cache, "field 'activity_settings_clear_cache'");
    target.activity_settings_support = Utils.findRequiredView(source, R.id.activity_settings_support, "field 'activity_settings_support'");
    target.activity_settings_about = Utils.findRequiredView(source, R.id.activity_settings_about, "field 'activity_settings_about'");
    target.activity_settings_language = Utils.findRequiredView(source, R.id.activity_settings_language, "field 'activity_settings_language'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Guards against a second unbind. Because target is cleared first, a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_settings_same = null;
    target.activity_settings_wifi = null;
    target.activity_settings_auto = null;
    target.activity_settings_switch_container = null;
    target.activity_settings_logout = null;
    target.activity_settings_clear_cache = null;
    target.activity_settings_support = null;
    target.activity_settings_about = null;
    target.activity_settings_language = null;
  }
}
