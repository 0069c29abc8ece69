/*
 * Shows a full-screen login prompt and routes the user's choice to a LoginSuccess callback.
 */
package com.belnoro.hongmao.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.LoginActivity;

/**
 * A popup that asks the user to log in.
 */
public class LoginDialog {

    /**
     * Shows the popup over anchor and returns it. Its login button opens LoginActivity, which
     * calls loginSuccess when done; its cancel calls cancle().
     */
    public PopupWindow LoginDialog2(final Activity activity, View anchor, final LoginActivity.LoginSuccess loginSuccess) {
        // Inflated with no parent, since the popup itself is the container.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login, null);
        // Fills the screen in both directions and is focusable, so it takes input focus while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.dialog_login_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a static field on LoginActivity before that activity starts, because
                // an Intent cannot carry the callback object.
                LoginActivity.loginSuccess = loginSuccess;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.dialog_login_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then reports to the callback; loginSuccess must not
                // be null, or this call throws.
                popupWindow.dismiss();
                loginSuccess.cancle();
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }
}
