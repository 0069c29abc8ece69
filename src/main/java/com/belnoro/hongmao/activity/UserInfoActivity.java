package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.CircleImageView;

public class UserInfoActivity extends BaseButterKnifeActivity {
    @BindView(R.id.user_info_avatar)
    public CircleImageView user_info_avatar;
    @BindView(R.id.user_info_nickname)
    public TextView user_info_nickname;
    @BindView(R.id.user_info_uid)
    public TextView user_info_uid;
    @BindView(R.id.user_info_phone)
    public TextView user_info_phone;
    @BindView(R.id.user_info_weixin)
    public TextView user_info_weixin;
    @BindView(R.id.user_info_phone_jiantou)
    public ImageView user_info_phone_jiantou;
    @BindView(R.id.user_info_weixin_jiantou)
    public ImageView user_info_weixin_jiantou;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.user_info_sex)
    public TextView user_info_sex;
    @BindView(R.id.user_info_nickname_sex)
    public RelativeLayout user_info_nickname_sex;
    @BindView(R.id.user_info_avatar_container)
    public View user_info_avatar_container;
    @BindView(R.id.user_info_nickname_container)
    public View user_info_nickname_container;
    @BindView(R.id.user_info_phone_container)
    public View user_info_phone_container;
    @BindView(R.id.user_info_weixin_container)
    public View user_info_weixin_container;

    @Override
    public int initContentView() {
        return R.layout.activity_user_info;
    }

    @OnClick({R.id.user_info_avatar_container, R.id.user_info_nickname_container, R.id.user_info_phone_container, R.id.user_info_weixin_container, R.id.user_info_nickname_sex, R.id.titlebar_back})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.user_info_avatar_container:
                break;
            case R.id.user_info_nickname_container:
                break;
            case R.id.user_info_phone_container:
                break;
            case R.id.user_info_weixin_container:
                break;
            case R.id.user_info_nickname_sex:
                break;
            case R.id.titlebar_back:
                break;
        }
    }
}
