package com.belnoro.hongmao.read;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.BaseButterKnifeActivity;
import com.belnoro.hongmao.read.view.PageWidget;

public class ReadActivity extends BaseButterKnifeActivity {
    @BindView(R.id.bookpage)
    public PageWidget bookpage;
    @BindView(R.id.titlebar_share)
    public RelativeLayout titlebar_share;
    @BindView(R.id.titlebar_down)
    public RelativeLayout titlebar_down;
    @BindView(R.id.activity_read_firstread)
    public ImageView activity_read_firstread;
    @BindView(R.id.auto_read_progress_bar)
    public ProgressBar auto_read_progress_bar;
    @BindView(R.id.list_ad_view_layout)
    public FrameLayout insert_todayone2;
    @BindView(R.id.activity_read_buttom_ad_layout)
    public FrameLayout activity_read_buttom_ad_layout;
    @BindView(R.id.activity_read_buttom_ad_layout_qq)
    public FrameLayout activity_read_buttom_ad_layout_qq;
    @BindView(R.id.activity_read_top_back_bookname)
    public TextView activity_read_top_back_bookname;
    @BindView(R.id.activity_read_purchase_layout)
    public LinearLayout activity_read_purchase_layout;
    @BindView(R.id.activity_read_top_back_view)
    public LinearLayout activity_read_top_back_view;
    @BindView(R.id.tv_directory)
    public TextView tv_directory;
    @BindView(R.id.tv_brightness)
    public TextView tv_brightness;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.tv_setting)
    public TextView tv_setting;
    @BindView(R.id.bookpop_bottom)
    public RelativeLayout bookpop_bottom;
    @BindView(R.id.activity_read_bottom_view)
    public RelativeLayout activity_read_bottom_view;
    @BindView(R.id.activity_read_change_day_night)
    public ImageView activity_read_change_day_night;
    @BindView(R.id.ll_ad)
    public LinearLayout ll_ad;
    @BindView(R.id.tv_noad)
    public TextView tv_noad;
    @BindView(R.id.activity_read_top_menu)
    public View activity_read_top_menu;

    @Override
    public int initContentView() {
        return R.layout.activity_read;
    }

    @OnClick({R.id.activity_read_top_back_view, R.id.tv_directory, R.id.tv_brightness, R.id.tv_comment, R.id.tv_setting, R.id.bookpop_bottom, R.id.activity_read_bottom_view, R.id.activity_read_change_day_night, R.id.ll_ad, R.id.tv_noad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_read_top_back_view:
                break;
            case R.id.tv_directory:
                break;
            case R.id.tv_brightness:
                break;
            case R.id.tv_comment:
                break;
            case R.id.tv_setting:
                break;
            case R.id.bookpop_bottom:
                break;
            case R.id.activity_read_bottom_view:
                break;
            case R.id.activity_read_change_day_night:
                break;
            case R.id.ll_ad:
                break;
            case R.id.tv_noad:
                break;
        }
    }
}
