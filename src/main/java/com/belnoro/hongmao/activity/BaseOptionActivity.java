/*
 * Sets the title bar from the "title" extra and fills the content area with a single fragment
 * chosen by the int "OPTION" extra. The fragment reads whatever else it needs from the same
 * intent; this class only picks it.
 */
package com.belnoro.hongmao.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.book.fragment.ReadHistoryBookFragment;
import com.belnoro.hongmao.fragment.LiushuijiluFragment;
import com.belnoro.hongmao.fragment.MyCommentFragment;
import com.belnoro.hongmao.fragment.RankIndexFragment;

/**
 * A title bar over one list chosen by OPTION: 1, 2, 9 and 10 the book lists of RankIndexFragment,
 * 3 the read history, 4 my comments, 5 the coin records.
 */
public class BaseOptionActivity extends BaseButterKnifeActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_base_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getIntent().getStringExtra("title"));
        Fragment fragment;
        // A missing OPTION reads as 10, and any value other than 3, 4 or 5 (for example 2, sent by
        // BookClassifyActivity) reaches the default branch, so RankIndexFragment is used.
        switch (getIntent().getIntExtra("OPTION", 10)) {
            case 3:
                fragment = new ReadHistoryBookFragment(false);
                break;
            case 4:
                fragment = new MyCommentFragment();
                break;
            case 5:
                fragment = new LiushuijiluFragment();
                break;
            default:
                fragment = new RankIndexFragment();
        }
        // replace, rather than add, keeps exactly one fragment in the container, even when
        // onCreate runs again after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_option_content, fragment).commit();
    }
}
