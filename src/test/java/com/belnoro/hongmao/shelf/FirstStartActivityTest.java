/*
 * Walks FirstStartActivity's two first-run steps, choosing a reader gender and then books from a
 * grid, against a ReaderServer started per test. The activity is built after the server starts, so
 * the book grid loads from it. Either path must finish the activity and start MainActivity, and
 * chosen books must end up on the server user's shelf.
 */
package com.belnoro.hongmao.shelf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.FirstStartActivity;
import com.belnoro.hongmao.activity.MainActivity;
import com.belnoro.hongmao.utils.ShareUitls;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class FirstStartActivityTest {
    private ReaderServer server;
    private FirstStartActivity activity;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
        activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertMainOpened() {
        // Finishing can follow a server reply, so it is awaited before the started intent is read.
        TestHost.waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void girlsBooksChosenAreShelvedAndMainOpens() {
        click(activity.activity_home_viewpager_sex_gril);
        assertEquals(View.VISIBLE, activity.activity_home_viewpager_sex_gril_choose.getVisibility());
        click(activity.activity_home_viewpager_sex_ok);
        // The girl choice is stored as sex = 2; 1 is the default passed to the read, so a missing
        // value fails the check.
        assertEquals(2, ShareUitls.getInt(activity, "sex", 1));
        GridView grid = activity.activity_home_viewpager_book_GridView;
        // The grid fills after a reply, with three books for this choice.
        TestHost.waitFor(() -> grid.getAdapter().getCount() == 3);
        // One item click at position 0 among three books leaves two, books 5 and 6, on the shelf
        // after confirming; the set comparison ignores their order.
        grid.performItemClick(null, 0, 0);
        click(activity.activity_home_viewpager_book_ok);
        assertMainOpened();
        assertEquals(new HashSet<>(Arrays.asList("5", "6")), new HashSet<>(server.users().get(0).shelf));
    }

    @Test
    public void nextSkipsBothSteps() {
        click(activity.activity_home_viewpager_sex_next);
        assertEquals(View.GONE, activity.activity_home_sex_layout.getVisibility());
        assertEquals(View.VISIBLE, activity.activity_home_viewpager_book_ScrollView.getVisibility());
        click(activity.activity_home_viewpager_book_next);
        assertMainOpened();
    }
}
