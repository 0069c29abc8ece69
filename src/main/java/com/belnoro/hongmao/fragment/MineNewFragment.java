package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.CircleImageView;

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

    @OnClick({R.id.fragment_mine_user_info_avatar, R.id.fragment_mine_user_info_nickname, R.id.fragment_mine_user_info_paylayout_history, R.id.fragment_mine_user_info_paylayout_downmanager, R.id.fragment_mine_user_info_tasklayout_welfare, R.id.fragment_mine_user_info_tasklayout_yaoqingma1, R.id.fragment_mine_user_info_paylayout_recharge, R.id.fragment_mine_user_info_paylayout_vip, R.id.fragment_mine_user_info_tasklayout_mybookcomment, R.id.fragment_mine_user_info_tasklayout_feedback, R.id.fragment_mine_user_info_tasklayout_set, R.id.fragment_mine_user_info_tasklayout_friends, R.id.fragment_mine_user_info_tasklayout_layout, R.id.fragment_mine_user_info_tasklayout_layout2, R.id.fragment_mine_user_info_shuquan_layout, R.id.fragment_mine_user_info_gold_layout, R.id.fragment_mine_user_info_lianxi})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_mine_user_info_avatar:
                break;
            case R.id.fragment_mine_user_info_nickname:
                break;
            case R.id.fragment_mine_user_info_paylayout_history:
                break;
            case R.id.fragment_mine_user_info_paylayout_downmanager:
                break;
            case R.id.fragment_mine_user_info_tasklayout_welfare:
                break;
            case R.id.fragment_mine_user_info_tasklayout_yaoqingma1:
                break;
            case R.id.fragment_mine_user_info_paylayout_recharge:
                break;
            case R.id.fragment_mine_user_info_paylayout_vip:
                break;
            case R.id.fragment_mine_user_info_tasklayout_mybookcomment:
                break;
            case R.id.fragment_mine_user_info_tasklayout_feedback:
                break;
            case R.id.fragment_mine_user_info_tasklayout_set:
                break;
            case R.id.fragment_mine_user_info_tasklayout_friends:
                break;
            case R.id.fragment_mine_user_info_tasklayout_layout:
                break;
            case R.id.fragment_mine_user_info_tasklayout_layout2:
                break;
            case R.id.fragment_mine_user_info_shuquan_layout:
                break;
            case R.id.fragment_mine_user_info_gold_layout:
                break;
            case R.id.fragment_mine_user_info_lianxi:
                break;
        }
    }
}
