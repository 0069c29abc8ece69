/*
 * Binds FirstStartActivity's two panels, their buttons and choice images, and a grid view to its
 * fields. Six clickable views are sent to the activity's getEvent through debounced listeners.
 * Each clickable view is also saved in a private field, because unbind nulls the activity's fields
 * before it removes the listeners. unbind may run only once after construction.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class FirstStartActivity_ViewBinding implements Unbinder {
  private FirstStartActivity target;

  /**
   * One saved handle per clickable view. unbind needs them to detach the listeners after the
   * activity's own fields are cleared.
   */
  private View sexNextView;

  private View sexBoyView;

  private View sexGrilView;

  private View sexOkView;

  private View bookNextView;

  private View bookOkView;

  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    // This field is bound from id activity_home_book_layout, not an id matching its name, and must
    // be a LinearLayout. Otherwise binding throws IllegalStateException.
    target.activity_home_viewpager_book_ScrollView = Utils.findRequiredViewAsType(source, R.id.activity_home_book_layout, "field 'activity_home_viewpager_book_ScrollView'", LinearLayout.class);
    target.activity_home_sex_layout = Utils.findRequiredViewAsType(source, R.id.activity_home_sex_layout, "field 'activity_home_sex_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next' and method 'getEvent'");
    target.activity_home_viewpager_sex_next = Utils.castView(view, R.id.activity_home_viewpager_sex_next, "field 'activity_home_viewpager_sex_next'", TextView.class);
    sexNextView = view;
    // Debounced: clicks are ignored until the main thread re-enables them after an accepted click.
    // The flag is shared across all six listeners, so near-simultaneous taps on two of these
    // buttons give only one getEvent call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click bindings call the same getEvent with the tapped view, so the activity must
        // branch on that view to tell next, ok and the two image choices apart.
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_boy, "field 'activity_home_viewpager_sex_boy' and method 'getEvent'");
    target.activity_home_viewpager_sex_boy = Utils.castView(view, R.id.activity_home_viewpager_sex_boy, "field 'activity_home_viewpager_sex_boy'", ImageView.class);
    sexBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_gril, "field 'activity_home_viewpager_sex_gril' and method 'getEvent'");
    target.activity_home_viewpager_sex_gril = Utils.castView(view, R.id.activity_home_viewpager_sex_gril, "field 'activity_home_viewpager_sex_gril'", ImageView.class);
    sexGrilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // These two images are bound as plain fields with no listener. Only
    // activity_home_viewpager_sex_boy and activity_home_viewpager_sex_gril receive taps.
    target.activity_home_viewpager_sex_gril_choose = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_sex_gril_choose, "field 'activity_home_viewpager_sex_gril_choose'", ImageView.class);
    target.activity_home_viewpager_sex_boy_choose = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_sex_boy_choose, "field 'activity_home_viewpager_sex_boy_choose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_sex_ok, "field 'activity_home_viewpager_sex_ok' and method 'getEvent'");
    // Both ok views must be Buttons, while the two next views must be TextViews. A mismatch makes
    // castView throw.
    target.activity_home_viewpager_sex_ok = Utils.castView(view, R.id.activity_home_viewpager_sex_ok, "field 'activity_home_viewpager_sex_ok'", Button.class);
    sexOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_book_next, "field 'activity_home_viewpager_book_next' and method 'getEvent'");
    target.activity_home_viewpager_book_next = Utils.castView(view, R.id.activity_home_viewpager_book_next, "field 'activity_home_viewpager_book_next'", TextView.class);
    bookNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_home_viewpager_book_ok, "field 'activity_home_viewpager_book_ok' and method 'getEvent'");
    target.activity_home_viewpager_book_ok = Utils.castView(view, R.id.activity_home_viewpager_book_ok, "field 'activity_home_viewpager_book_ok'", Button.class);
    bookOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.activity_home_viewpager_book_GridView = Utils.findRequiredViewAsType(source, R.id.activity_home_viewpager_book_GridView, "field 'activity_home_viewpager_book_GridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStartActivity target = this.target;
    // Throws if unbind was already called, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are cleared first, so the listeners below can only be reached
    // through the saved handles.
    target.activity_home_viewpager_book_ScrollView = null;
    target.activity_home_sex_layout = null;
    target.activity_home_viewpager_sex_next = null;
    target.activity_home_viewpager_sex_boy = null;
    target.activity_home_viewpager_sex_gril = null;
    target.activity_home_viewpager_sex_gril_choose = null;
    target.activity_home_viewpager_sex_boy_choose = null;
    target.activity_home_viewpager_sex_ok = null;
    target.activity_home_viewpager_book_next = null;
    target.activity_home_viewpager_book_ok = null;
    target.activity_home_viewpager_book_GridView = null;

    // Removing each listener drops the captured reference to the activity held by the view.
    sexNextView.setOnClickListener(null);
    sexNextView = null;
    sexBoyView.setOnClickListener(null);
    sexBoyView = null;
    sexGrilView.setOnClickListener(null);
    sexGrilView = null;
    sexOkView.setOnClickListener(null);
    sexOkView = null;
    bookNextView.setOnClickListener(null);
    bookNextView = null;
    bookOkView.setOnClickListener(null);
    bookOkView = null;
  }
}
