/*
 * Tests MainActivity's shelf tab, the reading-history page opened through BaseOptionActivity and
 * the recommendation dialog MainActivity shows, against a ReaderServer started per test. State is
 * set on the server's first user, created by user() through the app's own request, before the
 * screen under test is built. rows() waits for the list to reach an expected size and lays it out
 * so its rows can be read and tapped, and assertOpensRead checks the intent started from whichever
 * activity the activity field holds.
 */
package com.belnoro.hongmao.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.BaseOptionActivity;
import com.belnoro.hongmao.activity.MainActivity;
import com.belnoro.hongmao.eventbus.BackAddBookToShelf;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.read.ReadActivity;
import com.belnoro.hongmao.utils.HttpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readerserver.ReaderServer;
import readerserver.User;

/** The shelf tab, the history page and MainActivity's BookRecommendDialog. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    private ReaderServer server;
    /**
     * The screen under test; main() and the history test set it, and rows() and assertOpensRead()
     * read from it.
     */
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    /** The device's user, made through the app's own request. */
    private User user() {
        AtomicBoolean done = new AtomicBoolean();
        // Any request makes the server create the device's user; the reply's content is ignored
        // and only its arrival counts.
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()).sendRequestRequestParams3("https://api.reader.example/user/center",
                new ReaderParams(RuntimeEnvironment.getApplication()).generateParamsJson(), false, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        done.set(true);
                    }

                    @Override
                    public void onErrorResponse(String ex) {
                    }
                });
        TestHost.waitFor(done::get);
        // The server is fresh for each test, so its first user is the one this device just
        // created.
        return server.users().get(0);
    }

    private RecyclerView rows(int count) {
        RecyclerView list = activity.findViewById(R.id.fragment_readhistory_readhistory);
        // The adapter is awaited first; RecyclerView builds child views only on layout, so
        // measuring at 480×800 and laying out is what makes getChildAt() work.
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertOpensRead(String bookId, String chapterId) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bookId, next.getStringExtra("book_id"));
        // A null chapterId asserts that no chapter_id extra was sent.
        assertEquals(chapterId, next.getStringExtra("chapter_id"));
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = main;
        return main;
    }

    @Test
    public void shelfListsBooksAndOpensOne() {
        user().shelf.add("2");
        // The banner data is changed before main() so the first load already sees it.
        server.data.getAsJsonArray("banners").get(0).getAsJsonObject().remove("color");
        main();
        View row = rows(1).getChildAt(0);
        assertEquals("星海归途", text(row, R.id.item_readhistory_name));
        assertEquals("最新：第4章 归来", text(row, R.id.item_readhistory_chapter));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_shelf_banner_layout).getVisibility());
        // The first banner, which has no color, still loads its picture.
        View banner = activity.findViewById(R.id.item_store_entrance_comic_img);
        // Glide keeps its target under this tag once a load into the view starts, so a non-null
        // tag means the picture was requested.
        assertNotNull(banner.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        row.performClick();
        // A shelf row opens the reader with no chapter, leaving the choice of chapter to the
        // reader.
        assertOpensRead("2", null);
    }

    @Test
    public void longPressDeleteRemovesTheBook() {
        User user = user();
        user.shelf.add("3");
        main();
        rows(1).getChildAt(0).performLongClick();
        // The delete option belongs to the popup the long press shows.
        activity.findViewById(R.id.fragment_readhistory_pop_delete).performClick();
        // Waits until the list is empty again before the server's shelf is checked.
        rows(0);
        assertTrue(user.shelf.isEmpty());
    }

    @Test
    public void emptyShelfGoButtonSwitchesToStore() {
        MainActivity main = main();
        View go = activity.findViewById(R.id.fragment_bookshelf_go_shelf);
        TestHost.waitFor(() -> go.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_bookshelf_text).getVisibility());
        go.performClick();
        // Item 1 of the main pager is the store tab.
        TestHost.waitFor(() -> main.activity_main_viewpager.getCurrentItem() == 1);
    }

    @Test
    public void bookAddedElsewhereShowsWithoutRestart() {
        User user = user();
        main();
        // The empty list is loaded first so that the later row can only come from the reload the
        // event starts.
        rows(0);
        user.shelf.add("1");
        // The event makes the shelf reload from the server without recreating MainActivity.
        EventBus.getDefault().post(new BackAddBookToShelf());
        assertEquals("剑出青云", text(rows(1).getChildAt(0), R.id.item_readhistory_name));
    }

    @Test
    public void historyListsReadBooksAtTheirChapter() {
        User user = user();
        user.readLog.put("1", "102");
        user.readLog.put("4", "401");
        // OPTION 3 makes BaseOptionActivity show the reading history.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", 3);
        activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Two logged books give two rows; row 1 is book 1, shown at chapter 102, its second
        // chapter.
        View row = rows(2).getChildAt(1);
        assertEquals("读到：第2章 风起", text(row, R.id.item_readhistory_chapter));
        row.performClick();
        assertOpensRead("1", "102");
    }

    private DialogFragment recommend(MainActivity main) {
        // The dialog is added once MainActivity's data arrives; idling afterwards lets the
        // fragment create its view before it is used.
        TestHost.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("BookRecommendDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BookRecommendDialog");
    }

    @Test
    public void recommendContinueOpensTheLastChapter() {
        // With book 4 logged at 402, its second chapter, the dialog offers to continue there.
        user().readLog.put("4", "402");
        MainActivity main = main();
        DialogFragment dialog = recommend(main);
        assertEquals("上次阅读到第2章", text(dialog.getView(), R.id.recyclerview_item_readhistory_des));
        dialog.getView().findViewById(R.id.recyclerview_item_readhistory_goon).performClick();
        assertOpensRead("4", "402");
        shadowOf(Looper.getMainLooper()).idle();
        // Continuing also removes the dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("BookRecommendDialog"));
    }

    @Test
    public void recommendCloseDismisses() {
        user().readLog.put("4", "402");
        MainActivity main = main();
        recommend(main).getView().findViewById(R.id.img_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("BookRecommendDialog"));
        // Closing removes the dialog and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
