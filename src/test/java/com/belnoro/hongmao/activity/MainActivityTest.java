/*
 * One test of MainActivity's start-up. After setup and an idle looper, the first launch must have
 * stored isFirst = "no". The pager must hold the bookshelf, store, welfare and Mine fragments in
 * that order, each with a view. Clicking the Mine button selects page 3, and a ToStore event on
 * the default EventBus moves the pager to the store page at index 1.
 */
package com.belnoro.hongmao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.eventbus.ToStore;
import com.belnoro.hongmao.fragment.BookshelfFragment;
import com.belnoro.hongmao.fragment.FuliFragment2;
import com.belnoro.hongmao.fragment.MineNewFragment;
import com.belnoro.hongmao.fragment.StroeNewFragment;
import com.belnoro.hongmao.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ReaderServer server;

    @After
    public void tearDown() {
        TestHost.stopServer(server);
    }

    @Test
    public void opensFourTabsInOrderAndToStoreSelectsTheStore() throws Exception {
        server = TestHost.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Idles so that work posted during start-up has run before the preference and the pager
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The default "yes" makes the check pass only if MainActivity itself wrote "no".
        assertEquals("no", ShareUitls.getString(main, "isFirst", "yes"));
        PagerAdapter adapter = main.activity_main_viewpager.getAdapter();
        Class<?>[] tabs = {BookshelfFragment.class, StroeNewFragment.class, FuliFragment2.class, MineNewFragment.class};
        for (int i = 0; i < 4; i++) {
            // instantiateItem returns the fragment at each position, so its class and view can be
            // checked without swiping.
            Fragment tab = (Fragment) adapter.instantiateItem(main.activity_main_viewpager, i);
            assertEquals(tabs[i], tab.getClass());
            assertNotNull(tab.getView());
        }
        main.activity_main_mine.performClick();
        assertEquals(3, main.activity_main_viewpager.getCurrentItem());
        EventBus.getDefault().post(new ToStore(4));
        // Read right after the post, so the event has changed the page by the time post returns.
        assertEquals(1, main.activity_main_viewpager.getCurrentItem());
        // Ends the activity's lifecycle inside the test, before tearDown stops the server.
        controller.pause().stop().destroy();
    }
}
