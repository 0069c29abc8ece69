/*
 * Runs MainActivity under Robolectric against a local ReaderServer that TestHost.startServer
 * starts, opens the store tab and checks the StoreBookFragment's banner, entrance grid and label
 * blocks, then the screens they lead to. Setup waits until the page fragment has filled
 * mContainerMale with blocks, so every test starts from a loaded page. Tests click views, take the
 * started intent from MainActivity's shadow and build the target activity themselves, because
 * Robolectric records a started activity without creating it. The helpers read the fields that
 * openStoreTab sets, so they only work after it has run. Teardown runs queued main-looper work
 * before the server stops.
 */
package com.belnoro.hongmao.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.BaseOptionActivity;
import com.belnoro.hongmao.activity.BookClassifyActivity;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.activity.MainActivity;
import com.belnoro.hongmao.activity.SearchActivity;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.belnoro.hongmao.book.fragment.StoreBookFragment;
import com.belnoro.hongmao.fragment.RankIndexFragment;
import com.belnoro.hongmao.fragment.StroeNewFragment;
import com.belnoro.hongmao.utils.ImageUtil;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import readerserver.ReaderServer;

/** The store tab as MainActivity shows it, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    ReaderServer server;
    MainActivity main;
    StroeNewFragment store;
    StoreBookFragment page;

    @Before
    public void openStoreTab() throws Exception {
        server = TestHost.startServer();
        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views and fragments exist before the click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.activity_main_store.performClick();
        store = child(main, StroeNewFragment.class);
        // The assignment inside the condition is repeated on every poll, because the page fragment
        // is added to the store fragment later than the store fragment itself. When the wait ends,
        // page is set and has at least one block.
        TestHost.waitFor(() -> (page = child(store, StoreBookFragment.class)) != null && page.mContainerMale != null && page.mContainerMale.getChildCount() > 0);
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    /**
     * Returns the first fragment of the given type among an activity's support fragments or a
     * fragment's child fragments. It returns null when none is attached yet, and it throws
     * ClassCastException for a host that is neither.
     */
    static <T> T child(Object host, Class<T> type) {
        List<Fragment> all = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                : ((Fragment) host).getChildFragmentManager().getFragments();
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Reads the title TextView of the i-th block in mContainerMale; a block without that id gives
     * a NullPointerException here.
     */
    String blockTitle(int i) {
        return ((TextView) page.mContainerMale.getChildAt(i).findViewById(R.id.fragment_store_gridview3_text)).getText().toString();
    }

    /**
     * Clicks the entrance item with no view and with an id equal to its position, then takes the
     * intent that the click started. getNextStartedActivity removes that intent from the shadow's
     * queue and gives null when nothing was started.
     */
    Intent entrance(int position) {
        page.mEntranceGridMale.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds the list screen from the intent and finds the RankIndexFragment in its content
     * container. It waits until the list has an adapter, then collects each Book's name in adapter
     * order. The cast fails if the intent leads to a different fragment.
     */
    static List<String> listed(Intent intent) {
        BaseOptionActivity option = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        RankIndexFragment rank = (RankIndexFragment) option.getSupportFragmentManager().findFragmentById(R.id.activity_base_option_content);
        TestHost.waitFor(() -> rank.fragment_rankindex_listview.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rank.fragment_rankindex_listview.getAdapter().getCount(); i++) {
            names.add(((StroreBookcLable2.Book) rank.fragment_rankindex_listview.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void showsBannerEntrancesAndOneBlockPerLabelWithComputedHeights() {
        // The banner's ViewPager is the first child of mStoreBannerMale, so its adapter count is
        // the number of banners the server sent.
        assertEquals(2, ((ViewPager) page.mStoreBannerMale.getChildAt(0)).getAdapter().getCount());
        assertEquals(4, page.mEntranceGridMale.getAdapter().getCount());
        assertEquals(2, page.mContainerMale.getChildCount());
        assertEquals("主编力荐", blockTitle(0));
        assertEquals("热门连载", blockTitle(1));
        // The expected height is 100dp, plus a cover that is four thirds as tall as one of three
        // columns in the width less 20dp, plus 55dp. For example, at density 1 with a 320-pixel
        // width, column = 300/3 = 100 and height = 100 + (int) 133.33 + 55 = 288. The float
        // division and the cast truncate the cover part.
        int column = (main.getResources().getDisplayMetrics().widthPixels - ImageUtil.dp2px(main, 20)) / 3;
        int height = ImageUtil.dp2px(main, 100) + (int) (4.0f * column / 3) + ImageUtil.dp2px(main, 55);
        assertEquals(height, page.mContainerMale.getChildAt(0).getLayoutParams().height);
        assertEquals(height, page.mContainerMale.getChildAt(1).getLayoutParams().height);
    }

    @Test
    public void pullToRefreshReloads() {
        // This keeps the old first block so that the wait below can tell, by reference, when a
        // reload has replaced the block views.
        View before = page.mContainerMale.getChildAt(0);
        View pull = page.getView().findViewById(R.id.refreshLayoutMale);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate, all at x 50 and the same time. Together they
        // make one downward drag of 490 pixels, from y 10 to y 500, followed by a release.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        TestHost.waitFor(() -> page.mContainerMale.getChildAt(0) != before);
        assertEquals("主编力荐", blockTitle(0));
    }

    @Test
    public void huanyihuanShowsTheLabelsNextBooksInTheSameBlock() {
        // The grid is taken before the click, so the wait sees the same adapter being refilled
        // with the label's next books.
        View block = page.mContainerMale.getChildAt(0);
        AdapterView<?> first = block.findViewById(R.id.fragment_store_gridview3_gridview_first);
        block.findViewById(R.id.fragment_store_gridview_huanyihuan).performClick();
        TestHost.waitFor(() -> ((StroreBookcLable2.Book) first.getAdapter().getItem(0)).getName().equals("星海归途"));
    }

    @Test
    public void moreListsTheLabelsBooks() {
        // The first block's more link starts the list screen with the label's recommend_id. listed
        // then builds that screen and reads the books it shows.
        page.mContainerMale.getChildAt(0).findViewById(R.id.fragment_store_gridview1_more).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("recommend_id"));
        assertEquals(Arrays.asList("剑出青云", "星海归途", "长街夜雨"), listed(intent));
    }

    /**
     * Finds the server's book whose name the dialog shows, or null while the dialog has no name
     * yet. The tests read sex and book_id from it.
     */
    JsonObject shownBook(Dialog dialog) {
        String name = ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString();
        for (JsonObject book : server.books()) {
            if (book.get("name").getAsString().equals(name)) {
                return book;
            }
        }
        return null;
    }

    @Test
    public void randomBookDialogShowsRefreshesAndReadsABookOfTheSex() {
        // Entrance 0 opens a dialog rather than an activity, so the returned intent is not used.
        entrance(0);
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && shownBook(ShadowDialog.getLatestDialog()) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject first = shownBook(dialog);
        // The sex 1 book matches the default sex, the same default that the switch test reads from
        // ShareUitls.
        assertEquals(1, first.get("sex").getAsInt());
        dialog.findViewById(R.id.btn_to_refresh).performClick();
        // The wait ends once the dialog names a different book than the first one shown.
        TestHost.waitFor(() -> shownBook(dialog) != first);
        assertEquals(1, shownBook(dialog).get("sex").getAsInt());
        dialog.findViewById(R.id.btn_to_read).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(shownBook(dialog).get("book_id").getAsString(), intent.getStringExtra("book_id"));
    }

    @Test
    public void sexSwitchReloadsThePageForTheOtherSex() {
        // The test goes on reading the same page object, so the wait only passes if the switch
        // reloads this StoreBookFragment in place and does not replace it.
        store.fragment_store_manorwoman.performClick();
        TestHost.waitFor(() -> blockTitle(0).equals("女生精选"));
        // The switch also stores sex 2 in the preferences; the default of 1 would show if nothing
        // had been written.
        assertEquals(2, ShareUitls.getInt(main, "sex", 1));
        assertEquals(2, page.mContainerMale.getChildCount());
    }

    @Test
    public void hotWordsFillTheSearchHints() {
        // Both search hint fields are filled from the server's hot words.
        assertEquals("剑出青云", store.fragment_store_search_bookname.getText().toString());
        assertEquals("星海", store.fragment_store_search_bookname2.getText().toString());
    }

    @Test
    public void categoryEntranceListsCategoriesAndACategoryItsBooks() {
        // Entrance 2 starts the category screen; its intent is passed on because Robolectric does
        // not create the activity itself.
        BookClassifyActivity classify = Robolectric.buildActivity(BookClassifyActivity.class, entrance(2)).setup().get();
        ListView list = classify.findViewById(R.id.activity_book_classify_list);
        TestHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        // The category adapter's items are the category names themselves, so getItem returns the
        // text.
        assertEquals("科幻末世", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("星海归途"), listed(shadowOf(classify).getNextStartedActivity()));
    }

    @Test
    public void finishedAndRankEntrancesListTheRightBooks() {
        // Entrance 1 lists finished books and entrance 3 the ranking, each through the same list
        // screen.
        assertEquals(Arrays.asList("星海归途"), listed(entrance(1)));
        assertEquals(Arrays.asList("剑出青云", "星海归途", "长街夜雨"), listed(entrance(3)));
    }

    /**
     * Clicks the search box, builds the SearchActivity that this started, and waits for the
     * hot-word grid adapter as a sign that the screen has loaded. Each word is then typed and
     * submitted with the keyboard's search action, one after another, without waiting between
     * them.
     */
    SearchActivity search(String... words) {
        store.fragment_store_search.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.waitFor(() -> search.activity_search_book_grid.getAdapter() != null);
        for (String word : words) {
            search.activity_search_keywords.setText(word);
            search.activity_search_keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        return search;
    }

    @Test
    public void searchFindsABookByPartOfItsName() {
        SearchActivity search = search("青云");
        TestHost.waitFor(() -> search.fragment_option_listview.getChildCount() > 0);
        // The result list is a RecyclerView, so its count comes from getItemCount; a partial name
        // gives exactly one match.
        assertEquals(1, search.fragment_option_listview.getAdapter().getItemCount());
        View row = search.fragment_option_listview.getChildAt(0);
        assertEquals("剑出青云", ((TextView) row.findViewById(R.id.item_vertical_book_name)).getText().toString());
        row.performClick();
        // Clicking the row opens the book with book_id "1".
        assertEquals("1", shadowOf(search).getNextStartedActivity().getStringExtra("book_id"));
    }

    @Test
    public void searchShowsNoResultForAWordThatMatchesNothing() {
        SearchActivity search = search("无此书");
        TestHost.waitFor(() -> search.activity_search_keywords_listview_noresult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.fragment_option_listview.getVisibility());
    }

    @Test
    public void searchSendsNothingForAnEmptyKeyword() {
        AtomicInteger sent = new AtomicInteger();
        // This replaces the search route for this test only. The new route counts each request and
        // answers an empty list, so every search that reaches the server ends on the no-result
        // view.
        server.route("/book/search", req -> {
            sent.incrementAndGet();
            return ReaderServer.list(new ArrayList<>(), server.gson);
        });
        // A blank keyword followed by a real one. The wait for the no-result view shows that the
        // request for the second word has finished, and the count of 1 shows that the blank word
        // sent nothing.
        SearchActivity search = search(" ", "剑");
        TestHost.waitFor(() -> search.activity_search_keywords_listview_noresult.getVisibility() == View.VISIBLE);
        assertEquals(1, sent.get());
    }
}
