/*
 * Tests BookCommentActivity against the test server. open builds the screen for a book_id, waits
 * for the comment list to load and, when asked, stores a token for the server's first user. send
 * types text and fires the keyboard's send action, then idles the looper. Book 1 starts with two
 * comments and book 2 with none, while the server's comments array holds three in all; tests that
 * must not post check that this count is unchanged.
 */
package com.belnoro.hongmao.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.LoginActivity;
import com.belnoro.hongmao.book.activity.BookCommentActivity;
import com.belnoro.hongmao.utils.ShareUitls;
import com.google.gson.JsonObject;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class BookCommentActivityTest {
    private ReaderServer server;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        // Runs pending main-looper work before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    /** Opens a book's comments and waits for /comment/list. */
    private BookCommentActivity open(String bookId, boolean logIn) {
        BookCommentActivity a = Robolectric.buildActivity(BookCommentActivity.class, new Intent().putExtra("book_id", bookId)).setup().get();
        // The adapter is set once /comment/list has answered, so a non-null adapter means the load
        // has finished.
        TestHost.waitFor(() -> a.mListView.getAdapter() != null);
        if (logIn) {
            // The token is stored after the list has loaded, so the list loads logged out and only
            // the send sees the login.
            ShareUitls.putString(a, "token", server.logIn(server.users().get(0)));
        }
        return a;
    }

    private static void send(BookCommentActivity a, String text) {
        a.activity_comment_list_add_comment.setText(text);
        // Fires the send key's action, which the screen handles as a post.
        a.activity_comment_list_add_comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCommentsOrTheNoResultLayout() {
        // Two of the server's three comments belong to book 1.
        assertEquals(2, open("1", false).mListView.getCount());
        assertEquals(View.VISIBLE, open("2", false).mNoResult.getVisibility());
    }

    @Test
    public void postsWhenLoggedInAndShowsIt() {
        BookCommentActivity a = open("2", true);
        send(a, "好看");
        TestHost.waitFor(() -> a.mListView.getCount() == 1);
        // The list's items are JsonObjects, so the new comment is read from its "content" field.
        assertEquals("好看", ((JsonObject) a.mListView.getAdapter().getItem(0)).get("content").getAsString());
        assertEquals(View.GONE, a.mNoResult.getVisibility());
    }

    @Test
    public void sendsNothingForAnEmptyText() {
        send(open("1", true), "  ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Still three means the blank text never reached the server.
        assertEquals(3, server.data.getAsJsonArray("comments").size());
    }

    @Test
    public void opensLoginWhenNotLoggedIn() {
        BookCommentActivity a = open("1", false);
        send(a, "好看");
        // Without a token, sending starts LoginActivity instead of posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, server.data.getAsJsonArray("comments").size());
    }
}
