/*
 * Exercises ReadActivity under Robolectric against a ReaderServer started per test: paging by
 * taps, the menu and its dialogs, ads, buying locked chapters and offline download. open() starts
 * the reader on a book and optional chapter and waits until a chapter is loaded and cut into
 * pages; tap() and click() then drive it, and text() flattens every page so content can be
 * compared. Preferences saved through ShareUitls before open() set the font size, and the static
 * PageFactory.IS_VIP flag that one test sets is reset in stop().
 */
package com.belnoro.hongmao.read;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.book.activity.BookCommentActivity;
import com.belnoro.hongmao.read.dialog.BrightnessDialog;
import com.belnoro.hongmao.read.dialog.PurchaseDialog;
import com.belnoro.hongmao.read.util.PageFactory;
import com.belnoro.hongmao.utils.FileManager;
import com.belnoro.hongmao.utils.ShareUitls;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import readerserver.ReaderServer;
import readerserver.User;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ReaderServer server;

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        shadowOf(getMainLooper()).idle();
        TestHost.stopServer(server);
        // IS_VIP is static and survives between tests in the same process, so it goes back to
        // false after each one.
        PageFactory.IS_VIP = false;
    }

    static ReadActivity open(String bookId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class).putExtra("book_id", bookId);
        // Without chapter_id the reader picks the chapter itself; for book 1 that is 101.
        if (chapterId != null) {
            intent.putExtra("chapter_id", chapterId);
        }
        ReadActivity a = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        // Both a chapter and at least one page must exist; the chapter comes from the server after
        // setup() returns.
        TestHost.waitFor(() -> a.chapter != null && !a.pageFactory.pages.isEmpty());
        return a;
    }

    private User user() {
        return server.users().get(0);
    }

    private static void tap(ReadActivity a, float fraction) {
        // Taps at y = 10 across a fraction of the page width: the tests use 0.9 for the next page,
        // 0.1 for the previous one and 0.5 for the menu.
        float x = a.bookpage.getWidth() * fraction;
        a.bookpage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        a.bookpage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(ReadActivity a) {
        StringBuilder s = new StringBuilder();
        for (List<String> page : a.pageFactory.pages) {
            // Lines are joined with nothing between them, so the result is the chapter text
            // without line breaks, and a chapter with no pages gives the empty string.
            s.append(String.join("", page));
        }
        return s.toString();
    }

    @Test
    public void opensFirstPageWithBookNameAndLogsTheChapter() {
        ReadActivity a = open("1", null);
        assertEquals("剑出青云", a.activity_read_top_back_bookname.getText().toString());
        assertEquals(0, a.pageFactory.current);
        assertTrue(a.pageFactory.pages.get(0).get(0).startsWith("剑出青云·第1章"));
        TestHost.waitFor(() -> "101".equals(user().readLog.get("1")));
    }

    @Test
    public void tapsTurnPagesAndLoadNeighbouringChapters() {
        // Font size 30 is saved before opening so chapter 202 splits into exactly two pages.
        ShareUitls.putInt(app, "read_font_size", 30);
        ReadActivity a = open("2", "202");
        assertEquals(2, a.pageFactory.pages.size());
        tap(a, 0.9f);
        assertEquals(1, a.pageFactory.current);
        // A right tap on the last page loads the next chapter, 203, and lands on its first page.
        tap(a, 0.9f);
        TestHost.waitFor(() -> "203".equals(a.chapter.chapter_id));
        assertEquals(0, a.pageFactory.current);
        // A left tap on the first page goes back to 202 and lands on its last page, index 1 of
        // two.
        tap(a, 0.1f);
        TestHost.waitFor(() -> "202".equals(a.chapter.chapter_id));
        assertEquals(1, a.pageFactory.current);
    }

    @Test
    public void middleTapTogglesMenu() {
        ReadActivity a = open("2", null);
        tap(a, 0.5f);
        assertEquals(View.VISIBLE, a.activity_read_bottom_view.getVisibility());
        click(a.bookpop_bottom);
        assertEquals(View.GONE, a.activity_read_bottom_view.getVisibility());
    }

    @Test
    public void directoryJumpsToChosenChapter() {
        ReadActivity a = open("2", null);
        click(a.tv_directory);
        TestHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 2 is the third chapter of book 2, 203; the jump completes asynchronously.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        TestHost.waitFor(() -> "203".equals(a.chapter.chapter_id));
    }

    @Test
    public void brightnessSetsWindowBrightness() {
        ReadActivity a = open("2", null);
        click(a.tv_brightness);
        ((BrightnessDialog) ShadowDialog.getLatestDialog()).dialog_bright_seekBar.setProgress(100);
        // The progress is divided by 255, so 100 gives a window brightness of about 0.392.
        assertEquals(100 / 255f, a.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void commentOpensBookComments() {
        ReadActivity a = open("2", null);
        click(a.tv_comment);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("book_id"));
    }

    @Test
    public void fontLargerAndSmallerRepage() {
        // At size 26 book 2's opening chapter fits one page; item 0 of the settings dialog
        // enlarges the font to two pages and item 1 shrinks it back to one.
        ShareUitls.putInt(app, "read_font_size", 26);
        ReadActivity a = open("2", null);
        assertEquals(1, a.pageFactory.pages.size());
        click(a.tv_setting);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(2, a.pageFactory.pages.size());
        click(a.tv_setting);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(1, a.pageFactory.pages.size());
    }

    @Test
    public void dayNightSwitchesAndIsKept() {
        ReadActivity a = open("2", null);
        click(a.activity_read_change_day_night);
        assertTrue(a.pageFactory.night);
        // A second reader opened afterwards starts in night mode, so the choice is stored, not
        // just held by the first activity.
        assertTrue(open("2", null).pageFactory.night);
    }

    @Test
    public void noAdVideoHidesAdBarAndIsRecorded() {
        ReadActivity a = open("2", null);
        click(a.tv_noad);
        // The ad bar hiding and the server counting one video ad both follow a reply, so they are
        // awaited together.
        TestHost.waitFor(() -> a.activity_read_buttom_ad_layout.getVisibility() == View.GONE && user().videoAds == 1);
    }

    @Test
    public void adCloseHidesAdBar() {
        ReadActivity a = open("2", null);
        click(a.ll_ad);
        assertEquals(View.GONE, a.activity_read_buttom_ad_layout.getVisibility());
    }

    @Test
    public void vipHasNoAdBar() {
        PageFactory.IS_VIP = true;
        assertEquals(View.GONE, open("2", null).activity_read_buttom_ad_layout.getVisibility());
    }

    @Test
    public void lockedChapterShowsPurchaseWithPriceAndBalance() {
        // Chapter 103 of book 1 is locked: its page shows the purchase layout and no text, and a
        // purchase dialog shows the chapter title, a price of 10 and a balance of 15.
        ReadActivity a = open("1", "103");
        assertEquals(View.VISIBLE, a.activity_read_purchase_layout.getVisibility());
        assertEquals("", text(a));
        PurchaseDialog d = (PurchaseDialog) ShadowDialog.getLatestDialog();
        assertEquals("第3章 夜行", d.dialog_purchase_some_tite.getText().toString());
        assertTrue(d.dialog_purchase_some_original_price.getText().toString().contains("10"));
        assertTrue(d.dialog_purchase_some_remain.getText().toString().contains("15"));
    }

    @Test
    public void buyingWithEnoughGoldShowsTheText() {
        ReadActivity a = open("1", "103");
        click(((PurchaseDialog) ShadowDialog.getLatestDialog()).dialog_purchase_some_buy);
        // is_preview dropping to 0 marks the chapter as loaded in full; the server's gold goes
        // from 15 to 5 after paying 10.
        TestHost.waitFor(() -> a.chapter.is_preview == 0);
        assertEquals(View.GONE, a.activity_read_purchase_layout.getVisibility());
        assertTrue(text(a).startsWith("剑出青云·第3章"));
        assertEquals(5, user().gold);
    }

    @Test
    public void buyingWithTooLittleGoldShowsTheRefusal() {
        ReadActivity a = open("1", "103");
        PurchaseDialog d = (PurchaseDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) d.dialog_purchase_some_select_rgs.getChildAt(2)).setChecked(true);
        TestHost.waitFor(() -> d.dialog_purchase_some_total_price.getText().toString().contains("20"));
        click(d.dialog_purchase_some_buy);
        TestHost.waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the chapter in preview and the server's gold untouched.
        assertEquals(1, a.chapter.is_preview);
        assertEquals(15, user().gold);
    }

    @Test
    public void downloadKeepsEveryReadableChapter() {
        ReadActivity a = open("1", null);
        click(a.titlebar_down);
        // Chapters are written as the chapter id plus .txt beside a name file, under book/ and the
        // book id in the SD card root.
        String dir = FileManager.getSDCardRoot() + "book/1/";
        TestHost.waitFor(() -> new File(dir, "102.txt").exists());
        assertTrue(new File(dir, "101.txt").exists());
        assertTrue(new File(dir, "name").exists());
        // Idling drains any remaining queued work before checking that chapter 103, never bought,
        // was not saved.
        shadowOf(getMainLooper()).idle();
        assertFalse(new File(dir, "103.txt").exists());
    }
}
