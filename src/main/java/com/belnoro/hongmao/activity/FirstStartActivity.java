package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;

public class FirstStartActivity extends BaseButterKnifeActivity {
    @BindView(R.id.activity_home_book_layout)
    public LinearLayout activity_home_viewpager_book_ScrollView;
    @BindView(R.id.activity_home_sex_layout)
    public LinearLayout activity_home_sex_layout;
    @BindView(R.id.activity_home_viewpager_sex_gril_choose)
    public ImageView activity_home_viewpager_sex_gril_choose;
    @BindView(R.id.activity_home_viewpager_sex_boy_choose)
    public ImageView activity_home_viewpager_sex_boy_choose;
    @BindView(R.id.activity_home_viewpager_book_GridView)
    public GridView activity_home_viewpager_book_GridView;
    @BindView(R.id.activity_home_viewpager_sex_next)
    public TextView activity_home_viewpager_sex_next;
    @BindView(R.id.activity_home_viewpager_sex_boy)
    public ImageView activity_home_viewpager_sex_boy;
    @BindView(R.id.activity_home_viewpager_sex_gril)
    public ImageView activity_home_viewpager_sex_gril;
    @BindView(R.id.activity_home_viewpager_sex_ok)
    public Button activity_home_viewpager_sex_ok;
    @BindView(R.id.activity_home_viewpager_book_next)
    public TextView activity_home_viewpager_book_next;
    @BindView(R.id.activity_home_viewpager_book_ok)
    public Button activity_home_viewpager_book_ok;

    @Override
    public int initContentView() {
        return R.layout.activity_first_start;
    }

    @OnClick({R.id.activity_home_viewpager_sex_next, R.id.activity_home_viewpager_sex_boy, R.id.activity_home_viewpager_sex_gril, R.id.activity_home_viewpager_sex_ok, R.id.activity_home_viewpager_book_next, R.id.activity_home_viewpager_book_ok})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_home_viewpager_sex_next:
                break;
            case R.id.activity_home_viewpager_sex_boy:
                break;
            case R.id.activity_home_viewpager_sex_gril:
                break;
            case R.id.activity_home_viewpager_sex_ok:
                break;
            case R.id.activity_home_viewpager_book_next:
                break;
            case R.id.activity_home_viewpager_book_ok:
                break;
        }
    }
}
