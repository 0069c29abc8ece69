package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

public class LoginActivity extends BaseButterKnifeActivity {
    /**
     * Told of the outcome of the login that was asked for.
     */
    public static LoginSuccess loginSuccess;

    public interface LoginSuccess {
        void success();

        void cancle();
    }

    @BindView(R.id.activity_login_title)
    public TextView activity_login_title;
    @BindView(R.id.activity_login_phone_username)
    public EditText activity_login_phone_username;
    @BindView(R.id.activity_login_phone_message)
    public EditText activity_login_phone_message;
    @BindView(R.id.activity_login_close)
    public LinearLayout activity_login_close;
    @BindView(R.id.activity_login_phone_get_message_btn)
    public Button activity_login_phone_get_message_btn;
    @BindView(R.id.activity_login_phone_btn)
    public Button activity_login_phone_btn;
    @BindView(R.id.activity_login_phone_clear)
    public ImageView activity_login_phone_clear;
    @BindView(R.id.activity_login_contract)
    public TextView activity_login_contract;
    @BindView(R.id.activity_login_weixin)
    public LinearLayout activity_login_weixin;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.activity_login_close, R.id.activity_login_phone_get_message_btn, R.id.activity_login_phone_btn, R.id.activity_login_phone_clear, R.id.activity_login_contract, R.id.activity_login_weixin, R.id.activity_login_secret})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_login_close:
                break;
            case R.id.activity_login_phone_get_message_btn:
                break;
            case R.id.activity_login_phone_btn:
                break;
            case R.id.activity_login_phone_clear:
                break;
            case R.id.activity_login_contract:
                break;
            case R.id.activity_login_weixin:
                break;
            case R.id.activity_login_secret:
                break;
        }
    }
}
