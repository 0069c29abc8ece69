/*
 * Wires views from MineNewFragment's inflated layout into the fragment's fields, sends clicks from
 * many of them to the fragment's getEvent, and undoes both in unbind. The constructor finds each
 * id under the given root view and casts it to the field's type. For each clickable id it also
 * keeps the View in a private field, so unbind can detach that listener later. unbind may run once
 * after the constructor; a second call throws because the target reference is already cleared.
 * Every listener passes on the clicked View itself, so getEvent has to tell the click sources
 * apart by that argument.
 */
package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.CircleImageView;

/**
 * Owns only references: the fragment through target, and the clickable views through the View
 * fields, each held from the constructor until unbind.
 */
public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; unbind's guard reads a null here as "bindings
   * already cleared".
   */
  private MineNewFragment target;

  /**
   * Each View field of this kind keeps one clickable view so unbind can remove its listener.
   * Several of these ids have no matching fragment field, so this is the binding's only reference
   * to them.
   */
  private View view7f0c01dd;

  private View view7f0c01e2;

  private View view7f0c01ea;

  private View view7f0c01ec;

  private View view7f0c0213;

  private View view7f0c0219;

  private View view7f0c01e8;

  private View view7f0c01e9;

  private View view7f0c0216;

  private View view7f0c0211;

  private View view7f0c0208;

  private View view7f0c0203;

  private View view7f0c01ff;

  private View view7f0c0201;

  private View view7f0c01f4;

  private View view7f0c01f3;

  private View view7f0c020a;

  /**
   * Must run on the main thread with a root that already holds every id below. A missing id, or a
   * view of another class, throws IllegalStateException at once; the description string, for
   * example "field 'fragment_mine_user_info_sex'", names the member that failed. target is final
   * because the anonymous listeners capture it.
   */
  @UiThread
  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and castView rather than findRequiredViewAsType because the raw View
    // is needed twice: once for the typed field and once for the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_avatar, "field 'fragment_mine_user_info_avatar' and method 'getEvent'");
    target.fragment_mine_user_info_avatar = Utils.castView(view, R.id.fragment_mine_user_info_avatar, "field 'fragment_mine_user_info_avatar'", CircleImageView.class);
    // Stored only after the cast has succeeded, so a failed cast throws before this field or the
    // listener is set.
    view7f0c01dd = view;
    // DebouncingOnClickListener drops a further click that arrives before its shared enabled flag
    // is reset on the main thread, so a fast double tap reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call; it is used for views that need a field
    // but no click handling.
    target.fragment_mine_user_info_sex = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_sex, "field 'fragment_mine_user_info_sex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_nickname, "field 'fragment_mine_user_info_nickname' and method 'getEvent'");
    target.fragment_mine_user_info_nickname = Utils.castView(view, R.id.fragment_mine_user_info_nickname, "field 'fragment_mine_user_info_nickname'", TextView.class);
    view7f0c01e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_mine_user_info_id = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_id, "field 'fragment_mine_user_info_id'", TextView.class);
    target.fragment_mine_user_info_nologin = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_nologin, "field 'fragment_mine_user_info_nologin'", LinearLayout.class);
    target.fragment_mine_user_info_gold_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold_unit, "field 'fragment_mine_user_info_gold_unit'", TextView.class);
    target.fragment_mine_user_info_shuquan_unit = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan_unit, "field 'fragment_mine_user_info_shuquan_unit'", TextView.class);
    target.fragment_mine_user_info_recharge_song = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_recharge_song, "field 'fragment_mine_user_info_recharge_song'", TextView.class);
    target.fragment_mine_user_info_friends_song = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_friends_song, "field 'fragment_mine_user_info_friends_song'", TextView.class);
    target.fragment_mine_user_info_recharge_text = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_recharge_text, "field 'fragment_mine_user_info_recharge_text'", TextView.class);
    target.fragment_mine_user_info_money_layout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_money_layout, "field 'fragment_mine_user_info_money_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_paylayout_history, "field 'fragment_mine_user_info_paylayout_history' and method 'getEvent'");
    target.fragment_mine_user_info_paylayout_history = Utils.castView(view, R.id.fragment_mine_user_info_paylayout_history, "field 'fragment_mine_user_info_paylayout_history'", LinearLayout.class);
    view7f0c01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_paylayout_downmanager, "field 'fragment_mine_user_info_paylayout_downmanager' and method 'getEvent'");
    target.fragment_mine_user_info_paylayout_downmanager = Utils.castView(view, R.id.fragment_mine_user_info_paylayout_downmanager, "field 'fragment_mine_user_info_paylayout_downmanager'", LinearLayout.class);
    view7f0c01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.fragment_mine_user_info_gold = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_gold, "field 'fragment_mine_user_info_gold'", TextView.class);
    target.fragment_mine_user_info_shuquan = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_shuquan, "field 'fragment_mine_user_info_shuquan'", TextView.class);
    target.fragment_mine_user_info_tasklayout_task = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_tasklayout_task, "field 'fragment_mine_user_info_tasklayout_task'", TextView.class);
    target.fragment_mine_user_info_isvip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_isvip, "field 'fragment_mine_user_info_isvip'", ImageView.class);
    target.fragment_mine_user_info_paylayout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_paylayout, "field 'fragment_mine_user_info_paylayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any class with this id is accepted.
    target.fragment_mine_user_info_paylayout_view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_paylayout_view, "field 'fragment_mine_user_info_paylayout_view'");
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_welfare, "field 'fragment_mine_user_info_tasklayout_welfare' and method 'getEvent'");
    target.fragment_mine_user_info_tasklayout_welfare = Utils.castView(view, R.id.fragment_mine_user_info_tasklayout_welfare, "field 'fragment_mine_user_info_tasklayout_welfare'", LinearLayout.class);
    view7f0c0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The lookup uses the id ending in 1, while the field and the description carry the name
    // without it, so a failure message names the field and not the id.
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_yaoqingma1, "field 'fragment_mine_user_info_tasklayout_yaoqingma' and method 'getEvent'");
    target.fragment_mine_user_info_tasklayout_yaoqingma = Utils.castView(view, R.id.fragment_mine_user_info_tasklayout_yaoqingma1, "field 'fragment_mine_user_info_tasklayout_yaoqingma'", LinearLayout.class);
    view7f0c0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // From here on the ids are only click sources. No fragment field is assigned, so the fragment
    // can reach these views only as the p0 argument passed to getEvent.
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_paylayout_recharge, "method 'getEvent'");
    view7f0c01e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_paylayout_vip, "method 'getEvent'");
    view7f0c01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_mybookcomment, "method 'getEvent'");
    view7f0c0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_feedback, "method 'getEvent'");
    view7f0c0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_set, "method 'getEvent'");
    view7f0c0208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_friends, "method 'getEvent'");
    view7f0c0203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_layout, "method 'getEvent'");
    view7f0c01ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_tasklayout_layout2, "method 'getEvent'");
    view7f0c0201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_shuquan_layout, "method 'getEvent'");
    view7f0c01f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_gold_layout, "method 'getEvent'");
    view7f0c01f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_lianxi, "method 'getEvent'");
    view7f0c020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewFragment target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on every later call.
    this.target = null;

    // Nulling the fragment fields keeps the fragment from holding views of a layout that has been
    // torn down; code that reads these fields after unbind sees null.
    target.fragment_mine_user_info_avatar = null;
    target.fragment_mine_user_info_sex = null;
    target.fragment_mine_user_info_nickname = null;
    target.fragment_mine_user_info_id = null;
    target.fragment_mine_user_info_nologin = null;
    target.fragment_mine_user_info_gold_unit = null;
    target.fragment_mine_user_info_shuquan_unit = null;
    target.fragment_mine_user_info_recharge_song = null;
    target.fragment_mine_user_info_friends_song = null;
    target.fragment_mine_user_info_recharge_text = null;
    target.fragment_mine_user_info_money_layout = null;
    target.fragment_mine_user_info_paylayout_history = null;
    target.fragment_mine_user_info_paylayout_downmanager = null;
    target.fragment_mine_user_info_gold = null;
    target.fragment_mine_user_info_shuquan = null;
    target.fragment_mine_user_info_tasklayout_task = null;
    target.fragment_mine_user_info_isvip = null;
    target.fragment_mine_user_info_paylayout = null;
    target.fragment_mine_user_info_paylayout_view = null;
    target.fragment_mine_user_info_tasklayout_welfare = null;
    target.fragment_mine_user_info_tasklayout_yaoqingma = null;

    // Each listener captured the constructor's target parameter, not the field, so a view would
    // still reach the fragment through its listener. Detaching the listener breaks that link
    // before the view reference is dropped.
    view7f0c01dd.setOnClickListener(null);
    view7f0c01dd = null;
    view7f0c01e2.setOnClickListener(null);
    view7f0c01e2 = null;
    view7f0c01ea.setOnClickListener(null);
    view7f0c01ea = null;
    view7f0c01ec.setOnClickListener(null);
    view7f0c01ec = null;
    view7f0c0213.setOnClickListener(null);
    view7f0c0213 = null;
    view7f0c0219.setOnClickListener(null);
    view7f0c0219 = null;
    view7f0c01e8.setOnClickListener(null);
    view7f0c01e8 = null;
    view7f0c01e9.setOnClickListener(null);
    view7f0c01e9 = null;
    view7f0c0216.setOnClickListener(null);
    view7f0c0216 = null;
    view7f0c0211.setOnClickListener(null);
    view7f0c0211 = null;
    view7f0c0208.setOnClickListener(null);
    view7f0c0208 = null;
    view7f0c0203.setOnClickListener(null);
    view7f0c0203 = null;
    view7f0c01ff.setOnClickListener(null);
    view7f0c01ff = null;
    view7f0c0201.setOnClickListener(null);
    view7f0c0201 = null;
    view7f0c01f4.setOnClickListener(null);
    view7f0c01f4 = null;
    view7f0c01f3.setOnClickListener(null);
    view7f0c01f3 = null;
    view7f0c020a.setOnClickListener(null);
    view7f0c020a = null;
  }
}
