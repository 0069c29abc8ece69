/*
 * Builds the store tab's two-page pager and keeps its header in step with it. onViewCreated reads
 * the saved sex, draws the sex icon, and creates a StoreBookFragment. That fragment gets the sex,
 * the header views and a Hot_word callback that fills the two search hints. Page changes, whether
 * from swipes or from the two title taps, go through selectTab so exactly one title is selected. A
 * sex tap flips between 1 and 2, saves the value, redraws the icon and asks the same store page to
 * reload.
 */
package com.belnoro.hongmao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.activity.SearchActivity;
import com.belnoro.hongmao.adapter.MyFragmentPagerAdapter;
import com.belnoro.hongmao.book.fragment.DiscoveryBookFragment;
import com.belnoro.hongmao.book.fragment.StoreBookFragment;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.view.SizeAnmotionTextview;
import com.belnoro.hongmao.view.UnderlinePageIndicatorHalf;

import java.util.ArrayList;
import java.util.List;

/**
 * The store tab: the store page of the saved sex and the discovery page, a sex switch and the
 * search entry, whose hints are the store's first hot words.
 */
public class StroeNewFragment extends BaseButterKnifeFragment {
    /**
     * The callback through which the store page hands over its hot words; the first two become the
     * search hints.
     */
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

    /**
     * Kept so that a sex change can ask this same page instance to reload.
     */
    private StoreBookFragment storeBookFragment;
    /**
     * Read from and written back to the saved "sex" value, with 1 as the default.
     */
    private int sex;

    @Override
    public int initContentView() {
        return R.layout.fragment_stroe_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before showSex and the store page are created, since both use it.
        sex = ShareUitls.getInt(activity, "sex", 1);
        showSex();
        storeBookFragment = new StoreBookFragment(sex, fragment_newbookself_top, fragment_store_sex, new Hot_word() {
            @Override
            public void hot_word(String[] hot_word) {
                // A null or empty array leaves the old hints in place. A single word clears the
                // second hint; for example, {"A"} gives "A" and "".
                if (hot_word != null && hot_word.length > 0) {
                    fragment_store_search_bookname.setText(hot_word[0]);
                    fragment_store_search_bookname2.setText(hot_word.length > 1 ? hot_word[1] : "");
                }
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(storeBookFragment);
        fragments.add(new DiscoveryBookFragment());
        // The child fragment manager makes both pages nested fragments of this one.
        fragment_store_viewpage.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        indicator.setViewPager(fragment_store_viewpage);
        fragment_store_viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not call onPageSelected for the initial page, so page 0 is selected by
        // hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        fragment_store_xiaoshuo.setSelected(position == 0);
        fragment_store_manhau.setSelected(position == 1);
    }

    private void showSex() {
        fragment_store_sex.setImageResource(sex == 1 ? R.drawable.store_sex_boy : R.drawable.store_sex_girl);
    }

    @OnClick({R.id.fragment_store_manorwoman, R.id.fragment_store_search, R.id.fragment_store_xiaoshuo, R.id.fragment_store_manhau})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.fragment_store_manorwoman:
                // Flips 1 to 2 and 2 to 1. Any other stored value becomes 1.
                sex = sex == 1 ? 2 : 1;
                // Saved so that the common sex param of later requests and the rank lists'
                // channel_id use the new choice.
                ShareUitls.putInt(activity, "sex", sex);
                showSex();
                // Reloads the existing store page instead of recreating it.
                storeBookFragment.postAsyncHttpEngine(sex);
                break;
            case R.id.fragment_store_search:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.fragment_store_xiaoshuo:
                fragment_store_viewpage.setCurrentItem(0);
                break;
            case R.id.fragment_store_manhau:
                fragment_store_viewpage.setCurrentItem(1);
                break;
        }
    }
}
