/*
 * Tests SplashActivity's start-up path. The advert config is fetched and stored, and the consent
 * popup opens. Agreeing leads to a permission request through the grantor's PermissionActivity,
 * which answerPermissions answers. The next screen is then FirstStartActivity or MainActivity.
 * Refusing at either step finishes the splash. Other tests cover the VIP flag, the consent links
 * and the update check that the splash runs. nextScreen polls the application's started intents,
 * because the next screen is opened after asynchronous work.
 */
package com.belnoro.hongmao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.bean.CodeInfo;
import com.belnoro.hongmao.read.util.PageFactory;
import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.UpdateApp;
import com.belnoro.hongmao.utils.Utils;
import com.github.dfqin.grantor.PermissionActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * All three permissions are answered together, and their order matches the result array in
     * answerPermissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private ReaderServer server;
    /**
     * Set by start(), so the tests can check isFinishing after the flow.
     */
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // The consent popup is held in a static field; a showing one would keep the next test's
        // from opening.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Null when no popup was ever shown, as in the advert and update tests.
        if (popup != null) {
            popup.dismiss();
        }
        TestHost.stopServer(server);
        // The VIP flag is static, so a value set by vipUserSetsIsVip would leak into later tests.
        PageFactory.IS_VIP = false;
    }

    private void start() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private PopupWindow consent() {
        // The popup opens after asynchronous start-up work, so the helper waits for it.
        TestHost.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        return shadowOf(app).getLatestPopupWindow();
    }

    private void tap(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the grantor's permission request as the system would. */
    private void answerPermissions(boolean grant) {
        // Checks that the grantor requested the permissions by starting its own activity, then
        // builds that activity from the same intent.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (grant) {
            // The shadow's grant is needed too, so that later permission checks agree with the
            // result passed on.
            shadowOf(app).grantPermissions(PERMISSIONS);
        }
        // One result per permission, all the same, so the answer is all granted or all denied.
        activity.onRequestPermissionsResult(64, PERMISSIONS, new int[]{result, result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextScreen() {
        // A one-element array, because the lambda cannot assign a local variable.
        String[] name = new String[1];
        TestHost.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Pops started intents until one appears; the short class name is relative to the
            // package, e.g. ".activity.MainActivity".
            name[0] = next == null ? null : next.getComponent().getShortClassName();
            return name[0] != null;
        });
        return name[0];
    }

    @Test
    public void advertConfigIsStoredAsThreeCodesAndPicksTheAdType() {
        // With tencent at "0" and pangolin at "1", the config is stored as three CodeInfo entries,
        // the third keyed pangolin, and getAdType returns 0.
        server.data.getAsJsonObject("advert").addProperty("tencent", "0");
        server.data.getAsJsonObject("advert").addProperty("pangolin", "1");
        start();
        // The config is stored asynchronously, so the test waits for the preference before parsing
        // it.
        TestHost.waitFor(() -> ShareUitls.getString(app, "advert", null) != null);
        List<CodeInfo> codes = new Gson().fromJson(ShareUitls.getString(app, "advert", null), new TypeToken<List<CodeInfo>>() {
        }.getType());
        assertEquals(3, codes.size());
        assertEquals("pangolin", codes.get(2).getKey());
        assertEquals(0, Utils.getAdType());
    }

    @Test
    public void agreeThenPermissionsOpensFirstStart() {
        start();
        PopupWindow popup = consent();
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.tv_content)).getText().toString().contains("《隐私政策》"));
        tap(popup, R.id.tv_agree);
        answerPermissions(true);
        // isFirst was never set in this test, so agreeing and granting lead to the first-start
        // screen.
        assertEquals(".activity.FirstStartActivity", nextScreen());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenAboutWithTheirPages() {
        start();
        TextView content = consent().getContentView().findViewById(R.id.tv_content);
        // The test expects the first two links to open the agreement and privacy pages, in that
        // order.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"agreement", "privacy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The started intent is built into a real AboutActivity, so the URL its web view loads
            // can be checked.
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
            assertEquals("http://api.reader.example/site/" + pages[i], shadowOf(about.activity_about_webview).getLastLoadedUrl());
        }
    }

    @Test
    public void laterStartOpensMain() {
        // With isFirst at "no" and the permissions granted, MainActivity opens without the consent
        // popup being answered.
        ShareUitls.putString(app, "isFirst", "no");
        shadowOf(app).grantPermissions(PERMISSIONS);
        start();
        assertEquals(".activity.MainActivity", nextScreen());
    }

    @Test
    public void aFailedAdvertConfigStillShowsTheConsent() {
        // With /advert/config routed to null the config cannot load, and the consent popup must
        // still appear.
        server.route("/advert/config", null);
        start();
        assertTrue(consent().isShowing());
    }

    @Test
    public void disagreeFinishes() {
        start();
        tap(consent(), R.id.tv_disagree);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionFinishes() {
        start();
        tap(consent(), R.id.tv_agree);
        answerPermissions(false);
        // Denying shows a tip dialog, and its negative button is what finishes the splash.
        android.app.AlertDialog tip = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        tip.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunWithoutNetworkOpensMain() {
        // A null active network makes the device offline; with the permissions already granted,
        // agreeing then opens Main even on a first run.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(PERMISSIONS);
        start();
        tap(consent(), R.id.tv_agree);
        assertEquals(".activity.MainActivity", nextScreen());
    }

    @Test
    public void vipUserSetsIsVip() {
        // The token is one the server never issued.
        ShareUitls.putString(app, "token", "unknown-token");
        shadowOf(app).grantPermissions(PERMISSIONS);
        start();
        PopupWindow popup = consent();
        // VIP is set on the server's first user after the popup shows but before agree is tapped,
        // so only a request made after agreeing can see it.
        server.users().get(0).vip = 1;
        tap(popup, R.id.tv_agree);
        TestHost.waitFor(() -> PageFactory.IS_VIP);
    }

    /** Runs the update check as SplashActivity does: the check, then the request for the dialog. */
    private void checkUpdate() {
        // A plain Activity hosts UpdateApp, so the check runs without the splash's consent and
        // permission steps.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateApp updateApp = new UpdateApp(activity);
        AtomicBoolean asked = new AtomicBoolean();
        // The dialog request is made only inside the check's callback, which is the order the
        // splash uses.
        updateApp.getCheck_switch(new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String str) {
                updateApp.getRequestData(new UpdateApp.UpdateAppInterface() {
                    @Override
                    public void Next(String str) {
                        asked.set(true);
                    }
                });
            }
        });
        // Waits for the second callback, after which any dialog has been shown.
        TestHost.waitFor(asked::get);
    }

    @Test
    public void onlyANewerVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() {
        checkUpdate();
        // With the server's default version no dialog appears, so only a higher version code
        // triggers it.
        assertNull(ShadowDialog.getLatestDialog());
        server.data.getAsJsonObject("version").addProperty("version_code", 2);
        checkUpdate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an intent whose data is the server's download url.
        assertEquals(server.data.getAsJsonObject("version").get("url").getAsString(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
