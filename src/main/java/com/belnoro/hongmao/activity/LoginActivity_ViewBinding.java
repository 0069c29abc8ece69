/*
 * Connects LoginActivity's views to its fields and routes taps on seven of them to its getEvent
 * method; unbind undoes both. Each clickable view is found by id and cast to its field type where
 * the activity has a field. It is also kept in a private field of this class so unbind can remove
 * its listener later. All listeners call the same getEvent, so the activity tells the source apart
 * by the View it receives. This class must be built after the layout is set, and unbind may run
 * only once.
 */
package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnoro.hongmao.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private LoginActivity target;

    /**
     * These references exist only so unbind can detach the click listeners; the activity's own
     * fields are cleared separately.
     */
    private View activityLoginCloseView;
    private View activityLoginPhoneGetMessageBtnView;
    private View activityLoginPhoneBtnView;
    private View activityLoginPhoneClearView;
    private View activityLoginContractView;
    private View activityLoginWeixinView;
    private View activityLoginSecretView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the id is missing, so a
        // required view never ends up null.
        view = Utils.findRequiredView(source, R.id.activity_login_close, "field 'activity_login_close' and method 'getEvent'");
        // castView checks that the view found above is a LinearLayout, so one View object is both
        // assigned to the field and given the listener.
        target.activity_login_close = Utils.castView(view, R.id.activity_login_close, "field 'activity_login_close'", LinearLayout.class);
        activityLoginCloseView = view;
        // DebouncingOnClickListener drops a tap that arrives before the main thread runs the
        // re-enable step posted after the previous tap. A quick double tap therefore reaches
        // getEvent only once, and the flag is shared across all these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // These views are display or input only: they are found and typed, but given no listener.
        target.activity_login_title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'activity_login_title'", TextView.class);
        target.activity_login_phone_username = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_username, "field 'activity_login_phone_username'", EditText.class);
        target.activity_login_phone_message = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_message, "field 'activity_login_phone_message'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_login_phone_get_message_btn, "field 'activity_login_phone_get_message_btn' and method 'getEvent'");
        target.activity_login_phone_get_message_btn = Utils.castView(view, R.id.activity_login_phone_get_message_btn, "field 'activity_login_phone_get_message_btn'", Button.class);
        activityLoginPhoneGetMessageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_phone_btn, "field 'activity_login_phone_btn' and method 'getEvent'");
        target.activity_login_phone_btn = Utils.castView(view, R.id.activity_login_phone_btn, "field 'activity_login_phone_btn'", Button.class);
        activityLoginPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear' and method 'getEvent'");
        target.activity_login_phone_clear = Utils.castView(view, R.id.activity_login_phone_clear, "field 'activity_login_phone_clear'", ImageView.class);
        activityLoginPhoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_contract, "field 'activity_login_contract' and method 'getEvent'");
        target.activity_login_contract = Utils.castView(view, R.id.activity_login_contract, "field 'activity_login_contract'", TextView.class);
        activityLoginContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_weixin, "field 'activity_login_weixin' and method 'getEvent'");
        target.activity_login_weixin = Utils.castView(view, R.id.activity_login_weixin, "field 'activity_login_weixin'", LinearLayout.class);
        activityLoginWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getEvent(p0);
            }
        });
        // LoginActivity has no field for this view, so it is looked up only to attach the listener
        // and nothing is cast.
        view = Utils.findRequiredView(source, R.id.activity_login_secret, "method 'getEvent'");
        activityLoginSecretView = view;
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
        LoginActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // activity_login_secret has no activity field, so only its listener is removed below.
        target.activity_login_close = null;
        target.activity_login_title = null;
        target.activity_login_phone_username = null;
        target.activity_login_phone_message = null;
        target.activity_login_phone_get_message_btn = null;
        target.activity_login_phone_btn = null;
        target.activity_login_phone_clear = null;
        target.activity_login_contract = null;
        target.activity_login_weixin = null;

        // Each stored view drops its listener first, cutting the link from the view to the
        // anonymous listener that holds target. Then the stored reference itself is cleared.
        activityLoginCloseView.setOnClickListener(null);
        activityLoginCloseView = null;
        activityLoginPhoneGetMessageBtnView.setOnClickListener(null);
        activityLoginPhoneGetMessageBtnView = null;
        activityLoginPhoneBtnView.setOnClickListener(null);
        activityLoginPhoneBtnView = null;
        activityLoginPhoneClearView.setOnClickListener(null);
        activityLoginPhoneClearView = null;
        activityLoginContractView.setOnClickListener(null);
        activityLoginContractView = null;
        activityLoginWeixinView.setOnClickListener(null);
        activityLoginWeixinView = null;
        activityLoginSecretView.setOnClickListener(null);
        activityLoginSecretView = null;
    }
}
