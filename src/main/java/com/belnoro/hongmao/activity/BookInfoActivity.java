package com.belnoro.hongmao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.ObservableScrollView;

public class BookInfoActivity extends BaseButterKnifeActivity {
    @BindView(R.id.book_info_titlebar_container)
    public RelativeLayout book_info_titlebar_container;
    @BindView(R.id.activity_book_info_scrollview)
    public ObservableScrollView activity_book_info_scrollview;
    @BindView(R.id.activity_book_info_content_cover_bg)
    public RelativeLayout activity_book_info_content_cover_bg;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.activity_book_info_content_name)
    public TextView activity_book_info_content_name;
    @BindView(R.id.activity_book_info_content_author)
    public TextView activity_book_info_content_author;
    @BindView(R.id.activity_book_info_content_display_label)
    public TextView activity_book_info_content_display_label;
    @BindView(R.id.activity_book_info_content_total_comment)
    public TextView activity_book_info_content_total_comment;
    @BindView(R.id.activity_book_info_content_total_shoucanshu)
    public TextView activity_book_info_content_total_shoucanshu;
    @BindView(R.id.activity_book_info_content_cover)
    public ImageView activity_book_info_content_cover;
    @BindView(R.id.activity_book_info_content_description)
    public TextView activity_book_info_content_description;
    @BindView(R.id.activity_book_info_content_last_chapter_time)
    public TextView activity_book_info_content_last_chapter_time;
    @BindView(R.id.activity_book_info_content_last_chapter)
    public TextView activity_book_info_content_last_chapter;
    @BindView(R.id.activity_book_info_content_comment_container)
    public LinearLayout activity_book_info_content_comment_container;
    @BindView(R.id.activity_book_info_content_label_container)
    public LinearLayout activity_book_info_content_label_container;
    @BindView(R.id.activity_book_info_tag)
    public LinearLayout activity_book_info_tag;
    @BindView(R.id.list_ad_view_layout_chuanshanjia)
    public FrameLayout list_ad_view_layout_chuanshanjia;
    @BindView(R.id.ad_view_layout)
    public LinearLayout ad_view_layout;
    @BindView(R.id.iv_listitem_image)
    public ImageView iv_listitem_image;
    @BindView(R.id.iv_listitem_icon)
    public ImageView iv_listitem_icon;
    @BindView(R.id.tv_listitem_ad_title)
    public TextView tv_listitem_ad_title;
    @BindView(R.id.tv_listitem_ad_desc)
    public TextView tv_listitem_ad_desc;
    @BindView(R.id.btn_listitem_creative)
    public TextView btn_listitem_creative;
    @BindView(R.id.tv_listitem_ad_source)
    public TextView tv_listitem_ad_source;
    @BindView(R.id.titlebar_back)
    public LinearLayout titlebar_back;
    @BindView(R.id.titlebar_share)
    public RelativeLayout titlebar_share;
    @BindView(R.id.activity_book_info_content_category_layout)
    public RelativeLayout activity_book_info_content_category_layout;
    @BindView(R.id.activity_book_info_add_shelf)
    public TextView activity_book_info_add_shelf;
    @BindView(R.id.activity_book_info_start_read)
    public TextView activity_book_info_start_read;
    @BindView(R.id.book_info_titlebar_container_shadow)
    public View book_info_titlebar_container_shadow;

    @Override
    public int initContentView() {
        return R.layout.activity_book_info;
    }

    @OnClick({R.id.titlebar_back, R.id.titlebar_share, R.id.activity_book_info_content_category_layout, R.id.activity_book_info_add_shelf, R.id.activity_book_info_start_read})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                break;
            case R.id.titlebar_share:
                break;
            case R.id.activity_book_info_content_category_layout:
                break;
            case R.id.activity_book_info_add_shelf:
                break;
            case R.id.activity_book_info_start_read:
                break;
        }
    }
}
