package com.belnoro.hongmao.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.BookInfoActivity;
import com.belnoro.hongmao.config.ReaderConfig;
import com.belnoro.hongmao.read.ReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {
    private ReaderServer server;
    private final List<ActivityController<BookInfoActivity>> opened = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        for (ActivityController<BookInfoActivity> c : opened) {
            c.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        ReaderConfig.API_HOST = null;
    }

    /** Opens book 1's page as the store does and waits for /book/info. */
    private BookInfoActivity open() {
        ActivityController<BookInfoActivity> c = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent().putExtra("book_id", "1")).setup();
        opened.add(c);
        BookInfoActivity a = c.get();
        TestHost.waitFor(() -> a.activity_book_info_content_name.getText().length() > 0);
        return a;
    }

    private Intent click(BookInfoActivity a, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheBookItsCommentsAndRecommendations() {
        BookInfoActivity a = open();
        assertEquals("剑出青云", a.activity_book_info_content_name.getText().toString());
        assertEquals("林远山", a.activity_book_info_content_author.getText().toString());
        assertEquals("连载|4章|4万字", a.activity_book_info_content_display_label.getText().toString());
        assertEquals("2评论", a.activity_book_info_content_total_comment.getText().toString());
        assertEquals("300收藏", a.activity_book_info_content_total_shoucanshu.getText().toString());
        assertEquals("第4章 归来", a.activity_book_info_content_last_chapter.getText().toString());
        assertEquals("2026-12-01 08:00", a.activity_book_info_content_last_chapter_time.getText().toString());
        assertTrue(a.activity_book_info_content_description.getText().toString().startsWith("少年林舟"));
        assertEquals("玄幻", ((TextView) a.activity_book_info_tag.getChildAt(0)).getText().toString());
        // two comments and the "all comments" row
        assertEquals(3, a.activity_book_info_content_comment_container.getChildCount());
        // the label title and the other boys' books (2 and 3)
        assertEquals(3, a.activity_book_info_content_label_container.getChildCount());
        Intent next = click(a, a.activity_book_info_content_label_container.getChildAt(1));
        assertEquals(BookInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("book_id"));
    }

    @Test
    public void shareReportsItsOutcome() {
        BookInfoActivity a = open();
        a.titlebar_share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogListsTheChaptersAndOneOpensReading() {
        BookInfoActivity a = open();
        a.activity_book_info_content_category_layout.performClick();
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, dialog.getListView().getAdapter().getCount());
        assertEquals("第2章 风起", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("book_id"));
        assertEquals("102", next.getStringExtra("chapter_id"));
    }

    @Test
    public void addToShelfPutsTheBookOnTheShelf() {
        BookInfoActivity a = open();
        a.activity_book_info_add_shelf.performClick();
        TestHost.waitFor(() -> a.activity_book_info_add_shelf.getText().toString().equals("已在书架"));
        assertEquals("[1]", server.users().get(0).shelf.toString());
    }

    @Test
    public void startReadingOpensTheReadLogChapterOrTheFirst() {
        BookInfoActivity a = open();
        Intent next = click(a, a.activity_book_info_start_read);
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("chapter_id"));
        server.users().get(0).readLog.put("1", "103");
        BookInfoActivity b = open();
        assertEquals("103", click(b, b.activity_book_info_start_read).getStringExtra("chapter_id"));
    }

    @Test
    public void backFinishes() {
        BookInfoActivity a = open();
        a.titlebar_back.performClick();
        assertTrue(a.isFinishing());
    }
}
