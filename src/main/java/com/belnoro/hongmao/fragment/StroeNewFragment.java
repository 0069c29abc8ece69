package com.belnoro.hongmao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import butterknife.OnClick;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicatorHalf;

public class StroeNewFragment extends BaseButterKnifeFragment {
    public interface Hot_word {
        void hot_word(String[] hot_word);
    }

    @BindView(R.id.fragment_store_viewpage)
    public ViewPager fragment_store_viewpage;
    @BindView(R.id.fragment_store_top)
    public RelativeLayout fragment_newbookself_top;
    @BindView(R.id.fragment_store_indicator)
    public UnderlinePageIndicatorHalf indicator;
    @BindView(R.id.fragment_store_search_bookname)
    public TextView fragment_store_search_bookname;
    @BindView(R.id.fragment_store_search_bookname2)
    public TextView fragment_store_search_bookname2;
    @BindView(R.id.fragment_store_search_img)
    public ImageView fragment_store_search_img;
    @BindView(R.id.fragment_store_sex)
    public ImageView fragment_store_sex;
    @BindView(R.id.fragment_store_manorwoman)
    public RelativeLayout fragment_store_manorwoman;
    @BindView(R.id.fragment_store_search)
    public RelativeLayout fragment_store_search;
    @BindView(R.id.fragment_store_xiaoshuo)
    public SizeAnmotionTextview fragment_store_xiaoshuo;
    @BindView(R.id.fragment_store_manhau)
    public SizeAnmotionTextview fragment_store_manhau;

    @Override
    public int initContentView() {
        return R.layout.fragment_stroe_new;
    }

    @OnClick({R.id.fragment_store_manorwoman, R.id.fragment_store_search, R.id.fragment_store_xiaoshuo, R.id.fragment_store_manhau})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_store_manorwoman:
                break;
            case R.id.fragment_store_search:
                break;
            case R.id.fragment_store_xiaoshuo:
                break;
            case R.id.fragment_store_manhau:
                break;
        }
    }
}
