/*
 * Runs the app's main screen: four fragments (shelf, store, welfare, mine) in a ViewPager, with
 * four text tabs below that both follow and drive the current page. Tab taps and the pager's
 * page-change listener both end in markTab, which colors the selected tab. While the activity
 * lives, it is registered on EventBus, so a ToStore event from elsewhere jumps the pager to the
 * store page. On creation it also asks the read-log endpoint for recent reading and, if there is
 * any, offers a dialog that reopens that book at its chapter.
 */
package com.belnoro.hongmao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.adapter.MyFragmentPagerAdapter;
import com.belnoro.hongmao.bean.BookRecommendEntity;
import com.belnoro.hongmao.dialog.BookRecommendDialog;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.fragment.BookshelfFragment;
import com.belnoro.hongmao.fragment.FuliFragment2;
import com.belnoro.hongmao.fragment.MineNewFragment;
import com.belnoro.hongmao.fragment.StroeNewFragment;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.read.ReadActivity;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The four tabs: shelf, store, welfare and mine, over a pager with a bottom bar.
 */
public class MainActivity extends BaseButterKnifeActivity {
    @BindView(R.id.activity_main_viewpager)
    public ViewPager activity_main_viewpager;
    @BindView(R.id.activity_main_bookshelf)
    public TextView activity_main_bookshelf;
    @BindView(R.id.activity_main_store)
    public TextView activity_main_store;
    @BindView(R.id.activity_main_fuli)
    public TextView activity_main_fuli;
    @BindView(R.id.activity_main_mine)
    public TextView activity_main_mine;

    /**
     * Tab labels in the same order as the pager's fragments, so an index here is also a page
     * index; markTab and getEvent both rely on that match.
     */
    private TextView[] tabs;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes isFirst as no to shared preferences each time this screen is created.
        ShareUitls.putString(this, "isFirst", "no");
        // Copies the bound view references, so this must come after super.onCreate and before
        // markTab, which dereferences every entry.
        tabs = new TextView[]{activity_main_bookshelf, activity_main_store, activity_main_fuli, activity_main_mine};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new BookshelfFragment());
        fragments.add(new StroeNewFragment());
        fragments.add(new FuliFragment2());
        fragments.add(new MineNewFragment());
        // With four pages, a limit of three keeps every other page alive, so no tab's fragment is
        // torn down when the user moves away from it.
        activity_main_viewpager.setOffscreenPageLimit(3);
        activity_main_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        activity_main_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        // The listener fires only on later page changes, so the first tab is colored here by hand.
        markTab(0);
        // Registration lets toStore receive ToStore events; onDestroy unregisters so the bus keeps
        // no reference to a finished activity.
        EventBus.getDefault().register(this);
        showReadRecommend();
    }

    /**
     * Offers the last book of the read log (/user/read-log) in BookRecommendDialog; continue opens
     * ReadActivity at its chapter.
     */
    private void showReadRecommend() {
        HttpUtils.getInstance(this).sendRequestRequestParams3("https://api.reader.example/user/read-log", new ReaderParams(this).generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                JsonArray list = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("list");
                // An empty list means there is nothing to offer. isStateSaved is checked because
                // showing a DialogFragment after state is saved throws; a late response simply
                // drops the offer.
                if (list.size() == 0 || getSupportFragmentManager().isStateSaved()) {
                    return;
                }
                final BookRecommendEntity entity = new BookRecommendEntity();
                // Only element 0 of the list is read and mapped into the entity's Book.
                entity.setBook(new Gson().fromJson(list.get(0), BookRecommendEntity.Book.class));
                final BookRecommendDialog dialog = new BookRecommendDialog();
                dialog.setBookInfo(entity);
                dialog.setSelectDialogListener(new BookRecommendDialog.SelectDialogListener() {
                    @Override
                    public void onSubmitClick() {
                        // Opens ReadActivity with the book and chapter ids from that entry, then
                        // closes the dialog.
                        Intent intent = new Intent(MainActivity.this, ReadActivity.class);
                        intent.putExtra("book_id", entity.getBook().getBook_id());
                        intent.putExtra("chapter_id", entity.getBook().getChapter_id());
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "BookRecommendDialog");
            }

            @Override
            public void onErrorResponse(String ex) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void markTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // Example: position 2 gives the welfare tab the highlight color and the other three
            // gray; a position outside 0..3 leaves all four gray.
            tabs[i].setTextColor(i == position ? Color.parseColor("#E53935") : Color.parseColor("#666666"));
        }
    }

    @OnClick({R.id.activity_main_bookshelf, R.id.activity_main_store, R.id.activity_main_fuli, R.id.activity_main_mine})
    public void getEvent(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // Compares by reference; the matched index selects its page without animation, and the
            // page listener then recolors the tabs.
            if (tabs[i] == view) {
                activity_main_viewpager.setCurrentItem(i, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toStore(ToStore toStore) {
        // Index 1 is the store fragment in the list built in onCreate; MAIN thread mode lets
        // ToStore be posted from any thread while the pager is still touched on the UI thread.
        activity_main_viewpager.setCurrentItem(1, false);
    }
}
