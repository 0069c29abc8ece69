/*
 * View contract exposing entered user name, password, phone number, message text and a button
 * View.
 */
package com.belnoro.hongmao.activity.view;

import android.view.View;

public interface LoginView {
    public String getUserName();

    public String getPassword();

    public String getPhoneNum();

    public String getMessage();

    public View getButtonView();
}
