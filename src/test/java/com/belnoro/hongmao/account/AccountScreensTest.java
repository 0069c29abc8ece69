/*
 * Robolectric tests for the account screens, run against the test server that AccountTestBase
 * starts for each test: user info, settings, logout, and the lists that Mine's rows open. The
 * tests seed the server's data or the logged-in user's records first, then open a screen and wait
 * for its asynchronous load. Three helpers support them. rename drives the nickname dialog. option
 * builds BaseOptionActivity for an OPTION value and returns its content fragment. row flattens a
 * list's first row into "title|value|sub|" so one assertEquals checks all three texts.
 */
package com.belnoro.hongmao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.*;
import com.belnoro.hongmao.activity.BaseOptionActivity;
import com.belnoro.hongmao.fragment.*;
import com.belnoro.hongmao.utils.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import readerserver.User;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AccountTestBase {

    /**
     * Clicks the nickname row, then fills the latest AlertDialog's EditText and presses its
     * positive button. click idles the main looper after each press, so the dialog exists before
     * it is read and its answer has run before rename returns.
     */
    private static void rename(UserInfoActivity info, String nickname) {
        click(info.user_info_nickname_container);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(nickname);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void userInfoChangesNicknameAndSexAndMineShowsThem() {
        User user = logIn();
        MineNewFragment mine = mine();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // User info loads asynchronously, so the test waits for the server's nickname before
        // renaming; an earlier rename could be overwritten by that load.
        TestHost.waitFor(() -> info.user_info_nickname.getText().toString().equals(user.nickname));
        // A single space is refused with the empty-nickname toast, so whitespace-only input counts
        // as empty here.
        rename(info, " ");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        rename(info, "夜读书生");
        // The Mine fragment was built before the rename, so this wait shows that the new name
        // reaches a screen that is already open.
        TestHost.waitFor(() -> mine.fragment_mine_user_info_nickname.getText().toString().equals("夜读书生"));
        click(info.user_info_nickname_sex);
        // Item 1 of the sex dialog shows "女" and leads to gender 2 on the server's user record,
        // which the next asserts read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestHost.waitFor(() -> info.user_info_sex.getText().toString().equals("女"));
        assertEquals(2, user.gender);
        assertEquals(View.VISIBLE, mine.fragment_mine_user_info_sex.getVisibility());
    }

    @Test
    public void settingsTogglesStaySetAcrossARestartClearCacheFreesTheKeptChaptersAndAboutOpens() throws Exception {
        SettingsActivity first = start(SettingsActivity.class, new Intent());
        click(first.activity_settings_same);
        click(first.activity_settings_auto);
        // A second, fresh SettingsActivity must show the toggles set on the first, so their state
        // has to come from storage rather than from the first instance.
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        assertTrue(again.activity_settings_same.isToggleOn() && again.activity_settings_auto.isToggleOn());
        assertFalse(again.activity_settings_wifi.isToggleOn());
        // The "auto" toggle is kept under the "auto_buy" preference key.
        assertTrue(ShareUitls.getBoolean(context, "auto_buy", false));
        click(again.activity_settings_about);
        // next pops the intent that the About click started, so a later next on this activity
        // cannot see it again.
        assertEquals(AboutActivity.class.getName(), next(again).getComponent().getClassName());
        File chapter = new File(FileManager.getSDCardRoot() + "book/1/3.txt");
        chapter.getParentFile().mkdirs();
        // 2048 zero bytes is what makes the toast read "2kb": 2048 / 1024 = 2.
        Files.write(chapter.toPath(), new byte[2048]);
        click(again.activity_settings_clear_cache);
        // Clearing the cache removes the whole book directory, not only the chapter file inside
        // it.
        assertFalse(new File(FileManager.getSDCardRoot() + "book").exists());
        assertEquals("已清除缓存2kb", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsMineToNoLogin() {
        logIn();
        MineNewFragment mine = mine();
        // Waits until Mine has loaded the logged-in state, so that the later VISIBLE check proves
        // the logout changed it.
        TestHost.waitFor(() -> mine.fragment_mine_user_info_nologin.getVisibility() == View.GONE);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings.activity_settings_logout);
        assertFalse(Utils.isLogin(context));
        assertTrue(settings.isFinishing());
        // Mine is read right after the click, without a wait, so the logout has already updated
        // the existing tab once the looper is idle.
        assertEquals(View.VISIBLE, mine.fragment_mine_user_info_nologin.getVisibility());
    }

    /** The list that BaseOptionActivity shows for an OPTION, as Mine's rows open it. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T option(int option) {
        // The OPTION extra picks which list BaseOptionActivity hosts; MineLoginTest's row table
        // shows 3, 4 and 5 being sent by Mine's rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseOptionActivity.class).putExtra("OPTION", option);
        FragmentActivity activity = Robolectric.buildActivity(BaseOptionActivity.class, intent).setup().get();
        // Idles the looper so that the fragment transaction and its first posted work have run
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast is unchecked, so a caller that asks for the wrong fragment type for its OPTION
        // fails with a ClassCastException at the assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.activity_base_option_content);
    }

    /** The three texts of a list's first row, once it shows. */
    private static String row(ViewGroup list) {
        // Rows appear only after the list's data arrives, so the helper waits for the first child.
        TestHost.waitFor(() -> list.getChildCount() > 0);
        String texts = "";
        for (int id : new int[]{R.id.item_text_row_title, R.id.item_text_row_value, R.id.item_text_row_sub}) {
            // Each text is followed by "|", so the title "a", value "b" and sub "c" give "a|b|c|".
            texts += ((TextView) list.getChildAt(0).findViewById(id)).getText() + "|";
        }
        return texts;
    }

    private static JsonObject json(String json) {
        // Gson's parseString reads leniently, which lets the tests write single-quoted strings and
        // unquoted keys.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void myCommentsListTheUsersPosts() {
        User user = logIn();
        // The comment carries the logged-in user's uid and nickname, which is what ties it to this
        // user's list.
        server.data.getAsJsonArray("comments").add(json("{book_id:'1',uid:" + user.uid + ",content:'好看',time:'2026-12-05 10:00',nickname:'" + user.nickname + "'}"));
        MyCommentFragment comments = option(4);
        // The title is the book's name from the server's data inside 《》, followed by the time and
        // the content.
        assertEquals("《" + server.book("1").get("name").getAsString() + "》|2026-12-05 10:00|好看|", row(comments.fragment_option_listview));
    }

    @Test
    public void coinRecordsListTheUsersGold() {
        // The record is added to the User object that the server holds, so no screen has to create
        // it.
        logIn().records.add(json("{title:'购买章节',amount:-10,time:'2026-12-05 11:00'}"));
        LiushuijiluFragment records = option(5);
        assertEquals("购买章节|-10|2026-12-05 11:00|", row(records.fragment_option_listview));
    }

    @Test
    public void taskCenterListsTasksWithDoneAndTheExplainPageItsLines() {
        logIn().records.add(json("{title:'每日签到',amount:20,time:'2026-12-05 09:00'}"));
        TaskCenterActivity tasks = start(TaskCenterActivity.class, new Intent());
        // A record whose title matches a task marks that task 已完成, and its amount is shown as
        // "+20金币".
        assertEquals("每日签到|已完成|+20金币|", row(tasks.activity_taskcenter_listview));
        assertEquals(3, tasks.activity_taskcenter_listview.getAdapter().getCount());
        click(tasks.titlebar_right);
        // The explain screen is built from the intent that the title bar's right button started.
        TaskExplainActivity explain = start(TaskExplainActivity.class, next(tasks));
        TestHost.waitFor(() -> explain.activity_taskcenter_listview.getChildCount() == 3);
        // The first line shown must equal the first entry of the server's tasks.explain array.
        assertEquals(server.data.getAsJsonObject("tasks").getAsJsonArray("explain").get(0).getAsString(),
                ((TextView) explain.activity_taskcenter_listview.getChildAt(0)).getText().toString());
    }
}
