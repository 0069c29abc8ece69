/*
 * Runs the Mine tab: it shows the signed-in user's profile and balances, or a sign-in prompt, and
 * routes each entry tap to a screen, a web page or a payment. The fragment registers on the
 * default EventBus in onCreateView and unregisters in onDestroyView, so RefreshMine events only
 * reach it while its views exist. loadUser chooses between the signed-out state and a /user/center
 * request, and showUser draws either case. After a paid order, PayGoPay posts RefreshMine(null),
 * which sends control back through loadUser.
 */
package com.belnoro.hongmao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.AboutActivity;
import com.belnoro.hongmao.activity.BaseOptionActivity;
import com.belnoro.hongmao.activity.DayShareActivity;
import com.belnoro.hongmao.activity.DownMangerActivity;
import com.belnoro.hongmao.activity.IntiviActivity;
import com.belnoro.hongmao.activity.LoginActivity;
import com.belnoro.hongmao.activity.SettingsActivity;
import com.belnoro.hongmao.activity.TaskCenterActivity;
import com.belnoro.hongmao.activity.UserInfoActivity;
import com.belnoro.hongmao.activity.WebViewNotitleActivity;
import com.belnoro.hongmao.activity.X5WebviewActivity;
import com.belnoro.hongmao.bean.UserInfoItem;
import com.belnoro.hongmao.config.ReaderConfig;
import com.belnoro.hongmao.eventbus.RefreshMine;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.pay.PayGoPay;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.Utils;
import com.belnoro.hongmao.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineNewFragment extends BaseButterKnifeFragment {
    @BindView(R.id.fragment_mine_user_info_sex)
    public ImageView fragment_mine_user_info_sex;
    @BindView(R.id.fragment_mine_user_info_id)
    public TextView fragment_mine_user_info_id;
    @BindView(R.id.fragment_mine_user_info_nologin)
    public LinearLayout fragment_mine_user_info_nologin;
    @BindView(R.id.fragment_mine_user_info_gold_unit)
    public TextView fragment_mine_user_info_gold_unit;
    @BindView(R.id.fragment_mine_user_info_shuquan_unit)
    public TextView fragment_mine_user_info_shuquan_unit;
    @BindView(R.id.fragment_mine_user_info_recharge_song)
    public TextView fragment_mine_user_info_recharge_song;
    @BindView(R.id.fragment_mine_user_info_friends_song)
    public TextView fragment_mine_user_info_friends_song;
    @BindView(R.id.fragment_mine_user_info_recharge_text)
    public TextView fragment_mine_user_info_recharge_text;
    @BindView(R.id.fragment_mine_user_info_money_layout)
    public LinearLayout fragment_mine_user_info_money_layout;
    @BindView(R.id.fragment_mine_user_info_gold)
    public TextView fragment_mine_user_info_gold;
    @BindView(R.id.fragment_mine_user_info_shuquan)
    public TextView fragment_mine_user_info_shuquan;
    @BindView(R.id.fragment_mine_user_info_tasklayout_task)
    public TextView fragment_mine_user_info_tasklayout_task;
    @BindView(R.id.fragment_mine_user_info_isvip)
    public ImageView fragment_mine_user_info_isvip;
    @BindView(R.id.fragment_mine_user_info_paylayout)
    public LinearLayout fragment_mine_user_info_paylayout;
    @BindView(R.id.fragment_mine_user_info_avatar)
    public CircleImageView fragment_mine_user_info_avatar;
    @BindView(R.id.fragment_mine_user_info_nickname)
    public TextView fragment_mine_user_info_nickname;
    @BindView(R.id.fragment_mine_user_info_paylayout_history)
    public LinearLayout fragment_mine_user_info_paylayout_history;
    @BindView(R.id.fragment_mine_user_info_paylayout_downmanager)
    public LinearLayout fragment_mine_user_info_paylayout_downmanager;
    @BindView(R.id.fragment_mine_user_info_tasklayout_welfare)
    public LinearLayout fragment_mine_user_info_tasklayout_welfare;
    @BindView(R.id.fragment_mine_user_info_tasklayout_yaoqingma1)
    public LinearLayout fragment_mine_user_info_tasklayout_yaoqingma;
    @BindView(R.id.fragment_mine_user_info_paylayout_view)
    public View fragment_mine_user_info_paylayout_view;

    @Override
    public int initContentView() {
        return R.layout.fragment_mine_new;
    }

    /**
     * Base for the in-app web pages. openPage appends a page name to it, so "welfare" opens SITE
     * followed by welfare.
     */
    private static final String SITE = "http://api.reader.example/site/";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The pay row is GONE, taking no space, unless ReaderConfig.USE_PAY is set.
        fragment_mine_user_info_paylayout.setVisibility(ReaderConfig.USE_PAY ? View.VISIBLE : View.GONE);
        // Paired with the unregister in onDestroyView, so each view lifetime has one registration.
        // EventBus throws if the same subscriber registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        // Draws an initial state at once when signed out. When signed in, the state waits for the
        // server response.
        loadUser();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A login hands on the user; anything else (a change, a logout) loads it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(RefreshMine refreshMine) {
        // Runs on the main thread because showUser touches views. EventBus switches events posted
        // from other threads over to it.
        if (refreshMine.userInfoItem != null) {
            showUser(refreshMine.userInfoItem);
        } else {
            loadUser();
        }
    }

    private void loadUser() {
        // Signed out means no request is sent, only the no-login layout is shown.
        if (!Utils.isLogin(activity)) {
            showUser(null);
            return;
        }
        // No extra params are added: the token among the common params is what identifies the
        // user.
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/user/center", new ReaderParams(activity).generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The whole response body is parsed as a UserInfoItem. On error nothing is
                // redrawn, so the previous state stays on screen.
                showUser(new Gson().fromJson(response, UserInfoItem.class));
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * The user's avatar, name, id, sex, VIP mark, gold and vouchers; null shows the no-login layout.
     */
    private void showUser(UserInfoItem user) {
        // Both visibilities come from the same null check, so the id and balance rows flip
        // together. For example, null gives GONE for them and VISIBLE for the no-login layout.
        int logged = user == null ? View.GONE : View.VISIBLE;
        fragment_mine_user_info_nologin.setVisibility(user == null ? View.VISIBLE : View.GONE);
        fragment_mine_user_info_id.setVisibility(logged);
        fragment_mine_user_info_money_layout.setVisibility(logged);
        // Gender 0 hides the sex icon and any other value shows it. Further down, 2 picks the girl
        // icon, and 1 or any other value picks the boy icon.
        fragment_mine_user_info_sex.setVisibility(user == null || user.getGender() == 0 ? View.GONE : View.VISIBLE);
        // Only is_vip equal to exactly 1 shows the VIP mark.
        fragment_mine_user_info_isvip.setVisibility(user == null || user.getIs_vip() != 1 ? View.GONE : View.VISIBLE);
        // The avatar is reset before any load, so a previous user's picture never remains while
        // the new one loads or when the new user has no avatar.
        fragment_mine_user_info_avatar.setImageResource(R.color.avatar_empty);
        if (user == null) {
            fragment_mine_user_info_nickname.setText("点击登录");
            // Returns before the lines below, which all read from user.
            return;
        }
        fragment_mine_user_info_nickname.setText(user.getNickname());
        // The id shows with a fixed prefix; for example, uid 1024 shows as "ID：1024".
        fragment_mine_user_info_id.setText("ID：" + user.getUid());
        fragment_mine_user_info_sex.setImageResource(user.getGender() == 2 ? R.drawable.sex_girl : R.drawable.sex_boy);
        fragment_mine_user_info_gold.setText(String.valueOf(user.getGoldRemain()));
        fragment_mine_user_info_shuquan.setText(String.valueOf(user.getSilverRemain()));
        // An empty avatar string leaves the placeholder from above in place.
        if (!user.getAvatar().isEmpty()) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so the load is
            // cancelled when the fragment is destroyed.
            Glide.with(this).load(user.getAvatar()).into(fragment_mine_user_info_avatar);
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(activity, screen));
    }

    /**
     * The host reads OPTION to choose its list and shows title in its header. This tab passes 3
     * for reading history, 4 for book reviews and 5 for the gold record.
     */
    private void openOption(int option, String title) {
        startActivity(new Intent(activity, BaseOptionActivity.class).putExtra("OPTION", option).putExtra("title", title));
    }

    /**
     * Every web page shares SITE as its base and differs only in page; for example, "feedback"
     * becomes SITE followed by feedback under the "url" extra.
     */
    private void openPage(Class<?> screen, String page) {
        startActivity(new Intent(activity, screen).putExtra("url", SITE + page));
    }

    /**
     * Asks the server for an order and hands it to the payment.
     */
    private void pay(String type) {
        // The common params plus type, which the click handler sets to either "recharge" or "vip".
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("type", type);
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/pay/order", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Expects a JSON object with an order_id string. A new PayGoPay is made per order,
                // tied to the activity for its result message.
                new PayGoPay(activity).startPay(JsonParser.parseString(response).getAsJsonObject().get("order_id").getAsString());
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    /**
     * ButterKnife routes a tap on any listed id to this method, and the switch maps each id to one
     * action. Avatar and nickname check the login state at tap time, so they open the profile when
     * signed in and the login screen otherwise, whatever is currently drawn.
     */
    @OnClick({R.id.fragment_mine_user_info_avatar, R.id.fragment_mine_user_info_nickname, R.id.fragment_mine_user_info_paylayout_history, R.id.fragment_mine_user_info_paylayout_downmanager, R.id.fragment_mine_user_info_tasklayout_welfare, R.id.fragment_mine_user_info_tasklayout_yaoqingma1, R.id.fragment_mine_user_info_paylayout_recharge, R.id.fragment_mine_user_info_paylayout_vip, R.id.fragment_mine_user_info_tasklayout_mybookcomment, R.id.fragment_mine_user_info_tasklayout_feedback, R.id.fragment_mine_user_info_tasklayout_set, R.id.fragment_mine_user_info_tasklayout_friends, R.id.fragment_mine_user_info_tasklayout_layout, R.id.fragment_mine_user_info_tasklayout_layout2, R.id.fragment_mine_user_info_shuquan_layout, R.id.fragment_mine_user_info_gold_layout, R.id.fragment_mine_user_info_lianxi})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_mine_user_info_avatar:
            case R.id.fragment_mine_user_info_nickname:
                open(Utils.isLogin(activity) ? UserInfoActivity.class : LoginActivity.class);
                break;
            case R.id.fragment_mine_user_info_paylayout_history:
                openOption(3, "阅读历史");
                break;
            case R.id.fragment_mine_user_info_paylayout_downmanager:
                open(DownMangerActivity.class);
                break;
            case R.id.fragment_mine_user_info_tasklayout_welfare:
                openPage(X5WebviewActivity.class, "welfare");
                break;
            case R.id.fragment_mine_user_info_tasklayout_yaoqingma1:
                openPage(IntiviActivity.class, "invite");
                break;
            case R.id.fragment_mine_user_info_paylayout_recharge:
                pay("recharge");
                break;
            case R.id.fragment_mine_user_info_paylayout_vip:
                pay("vip");
                break;
            case R.id.fragment_mine_user_info_tasklayout_mybookcomment:
                openOption(4, "我的书评");
                break;
            case R.id.fragment_mine_user_info_tasklayout_feedback:
                openPage(WebViewNotitleActivity.class, "feedback");
                break;
            case R.id.fragment_mine_user_info_tasklayout_set:
                open(SettingsActivity.class);
                break;
            case R.id.fragment_mine_user_info_tasklayout_friends:
                open(DayShareActivity.class);
                break;
            // The two task layouts share one destination.
            case R.id.fragment_mine_user_info_tasklayout_layout:
            case R.id.fragment_mine_user_info_tasklayout_layout2:
                open(TaskCenterActivity.class);
                break;
            // The shuquan_layout tap opens option 5, titled "金币记录", while the gold_layout tap
            // opens the "gold" web page.
            case R.id.fragment_mine_user_info_shuquan_layout:
                openOption(5, "金币记录");
                break;
            case R.id.fragment_mine_user_info_gold_layout:
                openPage(WebViewNotitleActivity.class, "gold");
                break;
            // Contact goes to AboutActivity with type "contact" instead of to a page under SITE.
            case R.id.fragment_mine_user_info_lianxi:
                startActivity(new Intent(activity, AboutActivity.class).putExtra("type", "contact"));
                break;
        }
    }
}
