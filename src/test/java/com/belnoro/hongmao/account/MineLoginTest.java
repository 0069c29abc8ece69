/*
 * Tests the Mine tab's login and its rows. openLogin installs a LoginSuccess callback that records
 * "success" or "cancle" in told, clicks the avatar and builds LoginActivity from the intent that
 * started. code() gets a verification code by capturing System.out, where the test server prints
 * it, and restores the stream afterwards. The remaining tests check that every Mine row starts its
 * screen with the expected extras, and that recharge and VIP both end with the unpaid toast.
 */
package com.belnoro.hongmao.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.*;
import com.belnoro.hongmao.fragment.MineNewFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import readerserver.User;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest extends AccountTestBase {
    /**
     * Holds the callback calls in order, so one assertion can check both which callback ran and
     * that it ran only once.
     */
    private final List<String> told = new ArrayList<>();

    private LoginActivity openLogin(MineNewFragment mine) {
        LoginActivity.loginSuccess = new LoginActivity.LoginSuccess() {
            public void success() {
                told.add("success");
            }

            public void cancle() {
                told.add("cancle");
            }
        };
        click(mine.fragment_mine_user_info_avatar);
        return start(LoginActivity.class, next(mine.activity));
    }

    /** Asks a code for the number; reads it from what the server prints once the app has the answer. */
    private String code(LoginActivity login, String mobile) throws Exception {
        // The original stream is kept so that the finally block can restore it; otherwise all
        // later output would go into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each printed line into the buffer at once, so the polling below can see
        // it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            login.activity_login_phone_username.setText(mobile);
            click(login.activity_login_phone_get_message_btn);
            // For "13800000001" this matches a line such as "13800000001: 123456" and captures
            // "123456".
            Pattern code = Pattern.compile(mobile + ": (\\d{6})");
            // Waiting for the toast as well as the printed code ensures that the app has handled
            // the reply before the test types the code.
            TestHost.waitFor(() -> code.matcher(printed.toString()).find() && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            Matcher m = code.matcher(printed.toString());
            // The result of find is not checked because the wait above has already seen a match in
            // the same buffer.
            m.find();
            return m.group(1);
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void noLoginLayoutThenACodeLogsInAndMineShowsTheUser() throws Exception {
        MineNewFragment mine = mine();
        assertEquals(View.VISIBLE, mine.fragment_mine_user_info_nologin.getVisibility());
        LoginActivity login = openLogin(mine);
        login.activity_login_phone_message.setText(code(login, "13800000001"));
        click(login.activity_login_phone_btn);
        TestHost.waitFor(login::isFinishing);
        assertEquals(List.of("success"), told);
        // logIn was not called, so the only user on the server is the one the code login created.
        User user = server.users().get(0);
        assertEquals("13800000001", user.mobile);
        assertEquals(View.GONE, mine.fragment_mine_user_info_nologin.getVisibility());
        // Joins the four texts so one assertion checks them; with the user made by the code login,
        // gold shows 15 and shuquan shows 0.
        assertEquals(user.nickname + "|ID：" + user.uid + "|15|0", mine.fragment_mine_user_info_nickname.getText() + "|"
                + mine.fragment_mine_user_info_id.getText() + "|" + mine.fragment_mine_user_info_gold.getText() + "|"
                + mine.fragment_mine_user_info_shuquan.getText());
    }

    @Test
    public void aWrongCodeAnEmptyNumberAndWeChatEachShowTheirMessage() throws Exception {
        LoginActivity login = openLogin(mine());
        // Picks a code that cannot be the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        login.activity_login_phone_message.setText(code(login, "13800000002").equals("000000") ? "111111" : "000000");
        click(login.activity_login_phone_btn);
        TestHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        login.activity_login_phone_username.setText("");
        click(login.activity_login_phone_btn);
        // Read without waiting, so an empty number is refused before any request is made.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(login.activity_login_weixin);
        assertEquals("微信授权失败，请使用手机号登录", ShadowToast.getTextOfLatestToast());
        click(login.activity_login_close);
        assertTrue(login.isFinishing());
        // Closing reports "cancle" only; the earlier failed attempts never called success.
        assertEquals(List.of("cancle"), told);
    }

    @Test
    public void everyRowOpensItsScreen() {
        logIn();
        MineNewFragment mine = mine();
        // The web rows are expected to carry this prefix plus a page name in their extras.
        String site = "url=http://api.reader.example/site/";
        // Each entry holds the id suffix after "fragment_mine_user_info_", the expected activity,
        // and a text that the extras must contain; "" accepts any extras.
        Object[][] rows = {
                {"nickname", UserInfoActivity.class, ""},
                {"paylayout_history", BaseOptionActivity.class, "OPTION=3"},
                {"paylayout_downmanager", DownMangerActivity.class, ""},
                {"tasklayout_welfare", X5WebviewActivity.class, site + "welfare"},
                {"tasklayout_yaoqingma1", IntiviActivity.class, site + "invite"},
                {"tasklayout_friends", DayShareActivity.class, ""},
                {"tasklayout_mybookcomment", BaseOptionActivity.class, "OPTION=4"},
                {"tasklayout_feedback", WebViewNotitleActivity.class, site + "feedback"},
                {"tasklayout_set", SettingsActivity.class, ""},
                {"tasklayout_layout", TaskCenterActivity.class, ""},
                {"tasklayout_layout2", TaskCenterActivity.class, ""},
                {"shuquan_layout", BaseOptionActivity.class, "OPTION=5"},
                {"gold_layout", WebViewNotitleActivity.class, site + "gold"},
                {"lianxi", AboutActivity.class, "type=contact"},
        };
        for (Object[] row : rows) {
            // The view id is looked up by name at run time, so a row whose id is missing from the
            // layout yields id 0 and no view.
            click(mine.getView().findViewById(context.getResources().getIdentifier("fragment_mine_user_info_" + row[0], "id", context.getPackageName())));
            android.content.Intent intent = next(mine.activity);
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // String.valueOf turns null extras into "null", which still contains "", so rows
            // without extras pass.
            assertTrue(String.valueOf(intent.getExtras()).contains((String) row[2]));
        }
    }

    @Test
    public void rechargeAndVipEndUnpaidWithAMessage() {
        logIn();
        MineNewFragment mine = mine();
        for (int id : new int[]{R.id.fragment_mine_user_info_paylayout_recharge, R.id.fragment_mine_user_info_paylayout_vip}) {
            // Resetting keeps the first button's toast from satisfying the second button's wait.
            ShadowToast.reset();
            click(mine.getView().findViewById(id));
            TestHost.waitFor(() -> "支付未完成：未支付".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
