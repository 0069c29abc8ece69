/*
 * Lists the books kept on disk, with an empty-state view, and refreshes that list each time the
 * page resumes.
 */
package com.belnoro.hongmao.book.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.BindView;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.DownBookAdapter;
import com.belnoro.hongmao.fragment.BaseButterKnifeFragment;

/**
 * The shelf's download page: the books kept on disk.
 */
public class DownMangerBookFragment extends BaseButterKnifeFragment {
    @BindView(R.id.activity_downmanger_list)
    public ListView activity_downmanger_list;
    @BindView(R.id.fragment_bookshelf_noresult)
    public LinearLayout fragment_bookshelf_noresult;

    @Override
    public int initContentView() {
        return R.layout.fragment_down_manger_book;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs in onResume rather than once at creation, it picks up downloads that
        // finished or were removed while the page was away; the list and the no-result view are
        // both handed over.
        DownBookAdapter.show(activity, activity_downmanger_list, fragment_bookshelf_noresult);
    }
}
