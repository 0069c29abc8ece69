/*
 * Checks the list of books kept on disk. An empty store shows the no-result layout. Reading book 2
 * in ReadActivity keeps its first chapter, after which both DownMangerActivity and the shelf's
 * DownMangerBookFragment list that book with a chapter count and a size. Tapping the row starts
 * ReadActivity for the same book_id.
 */
package com.belnoro.hongmao.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.book.fragment.DownMangerBookFragment;
import com.belnoro.hongmao.read.ReadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class DownMangerActivityTest {
    private ReaderServer server;

    @After
    public void stop() {
        // Runs pending main-looper work while the server is still up, before it is stopped.
        shadowOf(getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    /** Reads book 2's first chapter, which keeps it on disk. */
    private void readBook2() throws Exception {
        // The server is started here, so the empty check in listsKeptBooksAndOpensThem runs before
        // any server exists.
        server = TestHost.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("book_id", "2");
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // Waits until the reader has its chapter, which is when the chapter has been kept.
        TestHost.waitFor(() -> read.chapter != null);
    }

    /** The list shows book 2 with its chapter count and size. */
    private static void assertListsBook2(ListView list) {
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("星海归途", ((TextView) row.findViewById(R.id.item_down_book_name)).getText().toString());
        // The size is digits or dots followed by "b", so both "512b" and "1.5b" pass.
        assertTrue(((TextView) row.findViewById(R.id.item_down_book_info)).getText().toString().matches("已下载1章 · [0-9.]+b"));
    }

    @Test
    public void listsKeptBooksAndOpensThem() throws Exception {
        // Built before anything is read, so there is no kept book yet.
        DownMangerActivity empty = Robolectric.buildActivity(DownMangerActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.fragment_bookshelf_noresult.getVisibility());
        readBook2();
        DownMangerActivity a = Robolectric.buildActivity(DownMangerActivity.class).setup().get();
        assertEquals(View.GONE, a.fragment_bookshelf_noresult.getVisibility());
        assertListsBook2(a.activity_downmanger_list);
        // With a null view and an id of 0, only the position reaches the list's click listener,
        // which must open the book at row 0.
        a.activity_downmanger_list.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("book_id"));
    }

    @Test
    public void shelfDownloadPageListsKeptBooks() throws Exception {
        readBook2();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownMangerBookFragment fragment = new DownMangerBookFragment();
        // commitNow makes the fragment's view exist before the assertion reads its list.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertListsBook2(fragment.activity_downmanger_list);
    }
}
