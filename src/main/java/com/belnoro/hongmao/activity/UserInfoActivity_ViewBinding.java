/*
 * Binds the user info activity's profile rows, text labels, avatar and title bar from the layout
 * into its fields. It routes clicks on the avatar, nickname, phone, weixin and nickname_sex rows,
 * and on the back button, to one getEvent method. Each clickable view is also kept in a private
 * field so unbind can remove its listener. unbind nulls every field it assigned on the activity
 * and then detaches the six listeners. A second call throws.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * This and the next five saved views exist only for listener removal in unbind. They are not
   * exposed to the activity.
   */
  private View userInfoAvatarContainerView;

  private View userInfoNicknameContainerView;

  private View userInfoPhoneContainerView;

  private View userInfoWeixinContainerView;

  private View userInfoNicknameSexView;

  private View titlebarBackView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view serves as the root, so each required id must resolve within the activity
    // window or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every id lookup throws when the view is missing. The description string names the field, the
    // method, or both, in that error.
    view = Utils.findRequiredView(source, R.id.user_info_avatar_container, "field 'user_info_avatar_container' and method 'getEvent'");
    // The container field is declared as a plain View, so no castView type check is needed.
    target.user_info_avatar_container = view;
    userInfoAvatarContainerView = view;
    // Each row gets its own debouncing listener. All of them pass the clicked view to the same
    // getEvent, which can tell the rows apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // These are display-only bindings, with no listener and no saved view.
    target.user_info_avatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'user_info_avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_info_nickname_container, "field 'user_info_nickname_container' and method 'getEvent'");
    target.user_info_nickname_container = view;
    userInfoNicknameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.user_info_nickname = Utils.findRequiredViewAsType(source, R.id.user_info_nickname, "field 'user_info_nickname'", TextView.class);
    target.user_info_uid = Utils.findRequiredViewAsType(source, R.id.user_info_uid, "field 'user_info_uid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_phone_container, "field 'user_info_phone_container' and method 'getEvent'");
    target.user_info_phone_container = view;
    userInfoPhoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.user_info_phone = Utils.findRequiredViewAsType(source, R.id.user_info_phone, "field 'user_info_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_weixin_container, "field 'user_info_weixin_container' and method 'getEvent'");
    target.user_info_weixin_container = view;
    userInfoWeixinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    target.user_info_weixin = Utils.findRequiredViewAsType(source, R.id.user_info_weixin, "field 'user_info_weixin'", TextView.class);
    target.user_info_phone_jiantou = Utils.findRequiredViewAsType(source, R.id.user_info_phone_jiantou, "field 'user_info_phone_jiantou'", ImageView.class);
    target.user_info_weixin_jiantou = Utils.findRequiredViewAsType(source, R.id.user_info_weixin_jiantou, "field 'user_info_weixin_jiantou'", ImageView.class);
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.user_info_sex = Utils.findRequiredViewAsType(source, R.id.user_info_sex, "field 'user_info_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_nickname_sex, "field 'user_info_nickname_sex' and method 'getEvent'");
    // Unlike the other containers, this row is cast to RelativeLayout. castView throws if the
    // layout declares a different type under this id.
    target.user_info_nickname_sex = Utils.castView(view, R.id.user_info_nickname_sex, "field 'user_info_nickname_sex'", RelativeLayout.class);
    userInfoNicknameSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEvent(p0);
      }
    });
    // The back button is bound only for its click and not stored on the activity, so unbind clears
    // no activity field for it.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    titlebarBackView = view;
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
    UserInfoActivity target = this.target;
    // The target reference doubles as the "still bound" flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls mirror every field the constructor assigned. A field added there must also be
    // cleared here, or the view stays reachable from the activity.
    target.user_info_avatar_container = null;
    target.user_info_avatar = null;
    target.user_info_nickname_container = null;
    target.user_info_nickname = null;
    target.user_info_uid = null;
    target.user_info_phone_container = null;
    target.user_info_phone = null;
    target.user_info_weixin_container = null;
    target.user_info_weixin = null;
    target.user_info_phone_jiantou = null;
    target.user_info_weixin_jiantou = null;
    target.titlebar_text = null;
    target.user_info_sex = null;
    target.user_info_nickname_sex = null;

    // Each saved view has its listener removed before the reference is dropped. Otherwise the
    // anonymous handlers would keep the activity reachable through the view tree.
    userInfoAvatarContainerView.setOnClickListener(null);
    userInfoAvatarContainerView = null;
    userInfoNicknameContainerView.setOnClickListener(null);
    userInfoNicknameContainerView = null;
    userInfoPhoneContainerView.setOnClickListener(null);
    userInfoPhoneContainerView = null;
    userInfoWeixinContainerView.setOnClickListener(null);
    userInfoWeixinContainerView = null;
    userInfoNicknameSexView.setOnClickListener(null);
    userInfoNicknameSexView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
  }
}
