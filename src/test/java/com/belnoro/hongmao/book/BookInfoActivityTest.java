/*
 * Drives BookInfoActivity for book 1 under Robolectric against a ReaderServer that TestHost starts
 * before and stops after each test, checking what the page shows and which screens its buttons
 * open. Each test opens the page through open(), which waits for the server's reply, then taps
 * views through click(), which runs posted main-thread work and returns the intent of whatever
 * activity was started. Every activity built here is kept in opened so stop() can tear it down
 * before the server goes away.
 */
package com.belnoro.hongmao.book;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.read.ReadActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {
    private ReaderServer server;
    /**
     * Every controller built during one test, so that stop() can destroy each activity.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        // Destroys the activities and drains the main looper before the server stops, so no
        // lifecycle callback or queued reply runs after the server is gone.
        opened.forEach(c -> c.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    /** Opens book 1's page as the store does and waits for /book/info. */
    private BookInfoActivity open() {
        ActivityController<BookInfoActivity> c = Robolectric.buildActivity(BookInfoActivity.class, new Intent().putExtra("book_id", "1")).setup();
        opened.add(c);
        // The info reply arrives after setup() returns, and a non-empty book name is the sign that
        // it has been applied.
        TestHost.waitFor(() -> c.get().activity_book_info_content_name.length() > 0);
        return c.get();
    }

    private static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets handlers that post work finish; the result is null when nothing was
        // started, so callers that read extras expect a start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(TextView... views) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views) {
            // Every value, the last one included, is followed by '|', so expected strings end with
            // one.
            s.append(v.getText()).append('|');
        }
        return s.toString();
    }

    @Test
    public void showsTheBookItsCommentsAndRecommendations() {
        BookInfoActivity a = open();
        // Eight views in order: name, author, status label, comment total, total_shoucanshu,
        // latest chapter title, its time, and the first tag chip.
        assertEquals("剑出青云|林远山|连载|4章|4万字|2评论|300收藏|第4章 归来|2026-12-01 08:00|玄幻|",
                text(a.activity_book_info_content_name, a.activity_book_info_content_author, a.activity_book_info_content_display_label,
                        a.activity_book_info_content_total_comment, a.activity_book_info_content_total_shoucanshu,
                        a.activity_book_info_content_last_chapter, a.activity_book_info_content_last_chapter_time,
                        (TextView) a.activity_book_info_tag.getChildAt(0)));
        assertTrue(a.activity_book_info_content_description.getText().toString().startsWith("少年林舟"));
        assertEquals(3, a.activity_book_info_content_comment_container.getChildCount()); // 2 comments + "all comments"
        assertEquals(3, a.activity_book_info_content_label_container.getChildCount()); // label title + books 2, 3
        // Child 0 of the label container is its title, so child 1 is the first recommended book,
        // and tapping it opens book 2.
        assertEquals("2", click(a.activity_book_info_content_label_container.getChildAt(1)).getStringExtra("book_id"));
    }

    @Test
    public void shareReportsItsOutcome() {
        click(open().titlebar_share);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogListsTheChaptersAndOneOpensReading() {
        open().activity_book_info_content_category_layout.performClick();
        // The catalog dialog appears asynchronously after the click, hence the wait.
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, dialog.getListView().getCount());
        // Item 1 is the second of the four chapters, which the server numbers 102.
        shadowOf(dialog).clickOnItem(1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1/102", next.getStringExtra("book_id") + "/" + next.getStringExtra("chapter_id"));
    }

    @Test
    public void addToShelfPutsTheBookOnTheShelf() {
        BookInfoActivity a = open();
        a.activity_book_info_add_shelf.performClick();
        // The button's label change marks the shelf request as done; only then is the server's
        // shelf read.
        TestHost.waitFor(() -> a.activity_book_info_add_shelf.getText().toString().equals("已在书架"));
        assertEquals("[1]", server.users().get(0).shelf.toString());
    }

    @Test
    public void startReadingOpensTheReadLogChapterOrTheFirst() {
        Intent next = click(open().activity_book_info_start_read);
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("chapter_id"));
        // The read log is changed on the server and a fresh page is opened, and that page starts
        // from 103 instead of 101.
        server.users().get(0).readLog.put("1", "103");
        assertEquals("103", click(open().activity_book_info_start_read).getStringExtra("chapter_id"));
    }

    @Test
    public void startReadingFollowsTheChapterTheReaderOpenedLast() {
        BookInfoActivity a = open();
        // The reader is built from the exact intent the start button produced, and is added to
        // opened so stop() destroys it too.
        ActivityController<ReadActivity> read = Robolectric.buildActivity(ReadActivity.class, click(a.activity_book_info_start_read)).setup();
        opened.add(read);
        TestHost.waitFor(() -> "101".equals(server.users().get(0).readLog.get("1")));
        // Moving to the next chapter makes the server log 102; the same info page, not reopened,
        // then starts reading from 102.
        read.get().onChapter(true);
        TestHost.waitFor(() -> "102".equals(server.users().get(0).readLog.get("1")));
        assertEquals("102", click(a.activity_book_info_start_read).getStringExtra("chapter_id"));
    }

    @Test
    public void backFinishes() {
        BookInfoActivity a = open();
        a.titlebar_back.performClick();
        assertTrue(a.isFinishing());
    }
}
