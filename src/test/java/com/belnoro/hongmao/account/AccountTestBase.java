/*
 * Shared fixture for the account tests. Before each test a fresh server is started. After each
 * test the MainActivity from mine() is destroyed, the static LoginActivity callback is cleared and
 * the server is stopped. logIn registers a user and stores its session token under "token", which
 * is how the app sees a logged-in user. click idles the main looper after each click, so posted
 * work has run before the test reads views.
 */
package com.belnoro.hongmao.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.LoginActivity;
import com.belnoro.hongmao.activity.MainActivity;
import com.belnoro.hongmao.fragment.MineNewFragment;
import com.belnoro.hongmao.utils.ShareUitls;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import readerserver.ReaderServer;
import readerserver.User;

/** The server, a logged-in user when asked, the Mine tab in MainActivity, and clicks. */
public abstract class AccountTestBase {
    final Context context = RuntimeEnvironment.getApplication();
    ReaderServer server;
    /**
     * Set only when a test calls mine(), which is why stop checks it for null.
     */
    ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void stop() {
        if (main != null) {
            main.destroy();
        }
        // The callback is static and would otherwise reach into the next test.
        LoginActivity.loginSuccess = null;
        TestHost.stopServer(server);
    }

    User logIn() {
        // MineLoginTest shows this user's 15 as Mine's gold text.
        User user = new User(20001, 15);
        server.users().add(user);
        // Only the token is stored; screens opened after this call find the user already logged
        // in.
        ShareUitls.putString(context, "token", server.logIn(user));
        return user;
    }

    MineNewFragment mine() {
        // setup() takes MainActivity through its start-up, so its tab fragments are already
        // attached when the loop runs.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineNewFragment) {
                return (MineNewFragment) fragment;
            }
        }
        // Fails the test when no attached fragment is a MineNewFragment.
        throw new AssertionError("no Mine tab");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call sees the next start in turn, and
        // null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
