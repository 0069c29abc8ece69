/*
 * Signs in by phone. getCode checks the number and asks the server for an SMS code, then locks the
 * button for 60 seconds; login sends the number and the code, stores the returned token and posts
 * RefreshMine and LoginRefreshShelf. The static loginSuccess callback, when it is set, receives
 * exactly one outcome: success after a login reply, or cancle from finish when the screen closes
 * first. WeChat sign-in and the agreement and privacy pages are reached from the same click
 * handler.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.eventbus.LoginRefreshShelf;
import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.MyToash;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class LoginActivity extends BaseButterKnifeActivity {
    /**
     * Told of the outcome of the login that was asked for.
     */
    public static LoginSuccess loginSuccess;

    /**
     * success follows a stored login and cancle follows leaving without one; each listener gets
     * only one of the two, because the field is cleared as it is used.
     */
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
                finish();
                break;
            case R.id.activity_login_phone_get_message_btn:
                getCode();
                break;
            case R.id.activity_login_phone_btn:
                login();
                break;
            case R.id.activity_login_phone_clear:
                // Clears only the number; the code field keeps its text.
                activity_login_phone_username.setText("");
                break;
            case R.id.activity_login_contract:
                // AboutActivity maps "notify" to the agreement page and "secret" to the privacy
                // page.
                startActivity(new Intent(this, AboutActivity.class).putExtra("type", "notify"));
                break;
            case R.id.activity_login_weixin:
                weixin(this);
                break;
            case R.id.activity_login_secret:
                startActivity(new Intent(this, AboutActivity.class).putExtra("type", "secret"));
                break;
        }
    }

    /**
     * Asks Umeng for the WeChat sign-in; where it fails the user is told.
     */
    static void weixin(final android.app.Activity activity) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                MyToash.ToashError(activity, "微信授权失败，请使用手机号登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * The number typed, or null (with a toast) when it is not 11 digits.
     */
    private String mobile() {
        String mobile = activity_login_phone_username.getText().toString().trim();
        // Only the length is checked, after trimming spaces at the ends: an 11-character entry
        // passes, while 10 or 12 characters are refused with a toast.
        if (mobile.length() != 11) {
            MyToash.ToashError(this, "请输入正确的手机号");
            return null;
        }
        return mobile;
    }

    private void getCode() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("mobile", mobile);
        // The button is disabled before the request is sent so that repeated taps send nothing
        // while a code is pending; an error enables it again at once.
        activity_login_phone_get_message_btn.setEnabled(false);
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/mobile-code", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashError(LoginActivity.this, "验证码已发送");
                // Counts down 60000 ms in 1000 ms ticks, and left / 1000 gives the seconds shown,
                // so 59500 ms left shows as 59.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        activity_login_phone_get_message_btn.setText(left / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // After a successful send, only this callback enables the button again,
                        // once the full minute has passed.
                        activity_login_phone_get_message_btn.setText("获取验证码");
                        activity_login_phone_get_message_btn.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onErrorResponse(String ex) {
                activity_login_phone_get_message_btn.setEnabled(true);
            }
        });
    }

    private void login() {
        String mobile = mobile();
        if (mobile == null) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("mobile", mobile);
        // The code is trimmed and sent as typed; it is not checked here.
        params.putExtraParams("code", activity_login_phone_message.getText().toString().trim());
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/mobile-login", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                UserInfoItem info = new Gson().fromJson(response, UserInfoItem.class);
                // The token is stored before the events are posted, so anything that reads "token"
                // while handling them gets the new value.
                ShareUitls.putString(LoginActivity.this, "token", info.getUser_token());
                EventBus.getDefault().post(new RefreshMine(info));
                EventBus.getDefault().post(new LoginRefreshShelf());
                // The callback is copied and the static field cleared before success() and
                // finish(), so the finish override then finds it null and does not also call
                // cancle.
                LoginSuccess waiting = loginSuccess;
                loginSuccess = null;
                if (waiting != null) {
                    waiting.success();
                }
                finish();
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * Leaving without a login (close or back) tells the waiting LoginSuccess it was cancelled.
     */
    @Override
    public void finish() {
        // Any finish with a callback still waiting counts as a cancel; after a successful login
        // the field is already null, so nothing is called.
        if (loginSuccess != null) {
            loginSuccess.cancle();
            loginSuccess = null;
        }
        super.finish();
    }
}
