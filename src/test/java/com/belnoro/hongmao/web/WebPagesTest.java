/*
 * Opens MainActivity's welfare tab and the web activities listed in PAGES under Robolectric
 * against a local ReaderServer. Each test calls the JavaScript bridge objects that a WebView
 * registered, and then checks the loaded URLs, started activities, toasts, popups and server
 * state. Bridge calls run on a HandlerThread and wait for the main looper, so work that a bridge
 * posts to the main thread has finished before the assertions. Every activity is built through
 * open, which records its controller so that stop() can tear down whatever is still open; a test
 * that closes an activity early removes it from that list first. The class also subscribes to the
 * default EventBus to catch RefreshReadHistory.
 */
package com.belnoro.hongmao.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.activity.*;
import com.belnoro.hongmao.eventbus.RefreshReadHistory;
import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import readerserver.ReaderServer;
import readerserver.User;

/** The welfare tab and the web activities; their bridges are called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String WELFARE = "https://api.reader-app.example/site/welfare";
    /**
     * Each row pairs an activity with the name under which its page registers the bridge.
     */
    private static final Object[][] PAGES = {{X5WebviewActivity.class, "myfuli"}, {WebViewNotitleActivity.class, "myfuli"},
            {X5WebInviteActivity.class, "myinvite"}, {IntiviActivity.class, "myinvite"}};
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers are kept in the order they were opened. In tests that open the tab first, index
     * 0 is MainActivity.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ReaderServer server;
    private RefreshReadHistory history;
    /**
     * Started in start() before any test call and quit in stop(); onBridge posts to its looper.
     */
    private final HandlerThread bridge = new HandlerThread("JavaBridge");

    @Before
    public void start() throws Exception {
        server = TestHost.startServer();
        EventBus.getDefault().register(this);
        bridge.start();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        bridge.quit();
        opened.forEach(c -> c.pause().stop().destroy());
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.stopServer(server);
    }

    @Subscribe
    public void onHistory(RefreshReadHistory event) {
        history = event;
    }

    private <T extends Activity> T open(Class<T> type, String url) {
        // Every activity receives a url extra and type "contact", whether it reads them or not.
        ActivityController<T> c = Robolectric.buildActivity(type, new Intent().putExtra("url", url).putExtra("type", "contact")).setup();
        opened.add(c);
        return c.get();
    }

    /** The X5 view's system WebView. */
    private static WebView view(Activity a, int id) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(id)).getView();
    }

    /** MainActivity's welfare tab. */
    private MainActivity main;

    /**
     * Item 2 of the main pager is the welfare tab, whose web view has the id web.
     */
    private WebView tab() {
        main = open(MainActivity.class, null);
        main.activity_main_viewpager.setCurrentItem(2);
        return view(main, R.id.web);
    }

    private static String last(WebView v) {
        // Gives null when the view has loaded nothing, which the leaving test relies on.
        return shadowOf(v).getLastLoadedUrl();
    }

    /** Runs on the WebView's JavaBridge thread, where the page's calls arrive, and waits. */
    private Object onBridge(Callable<Object> work) throws Exception {
        // The first get blocks until the task has run on the bridge thread and rethrows its
        // failure wrapped in an ExecutionException. Idling the main looper then runs anything the
        // bridge posted there, and the second get only returns the stored result.
        FutureTask<Object> task = new FutureTask<>(work);
        new Handler(bridge.getLooper()).post(task);
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.get();
    }

    /**
     * Invokes the first public method with the given name on the bridge registered under name.
     * Overloads are not told apart, and a missing method fails the test. name is typed Object so
     * that PAGES entries can be passed without a cast.
     */
    private Object call(WebView v, Object name, String method, Object... args) throws Exception {
        Object js = shadowOf(v).getJavascriptInterface((String) name);
        for (Method m : js.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                return onBridge(() -> m.invoke(js, args));
            }
        }
        throw new AssertionError(method);
    }

    @Test
    public void welfareTabLoadsThePlainUrlLoggedOutAndWithTheTokenLoggedIn() {
        WebView tab = tab();
        assertEquals(WELFARE, last(tab));
        String token = server.logIn(new User(1, 0));
        ShareUitls.putString(app, "token", token);
        // Switching the pager away and back makes the tab load again, now with the stored token.
        main.activity_main_viewpager.setCurrentItem(1);
        main.activity_main_viewpager.setCurrentItem(2);
        TestHost.waitFor(() -> (WELFARE + "?token=" + token).equals(last(tab)));
    }

    @Test
    public void leavingBeforeTheUserCenterAnswersLoadsNoPage() throws Exception {
        ShareUitls.putString(app, "token", server.logIn(new User(1, 0)));
        AtomicBoolean asked = new AtomicBoolean();
        // This route answers the user center as the server would, but first records that the
        // request arrived.
        server.route("/user/center", req -> {
            asked.set(true);
            return req.user.view();
        });
        WebView tab = tab();
        // The tab's activity is destroyed while the request is still open, and its controller is
        // removed so stop() does not destroy it a second time.
        opened.remove(0).pause().stop().destroy();
        TestHost.waitFor(asked::get);
        // After the answer arrives, the main looper is drained about fifty times over roughly a
        // second, so any late callback has a chance to run. The tab must still have loaded
        // nothing.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(last(tab));
    }

    @Test
    public void closingAWebPageReloadsTheWelfareTab() {
        WebView tab = tab();
        // Loading a blank page first makes the later reload of WELFARE visible as a change.
        tab.loadUrl("about:blank");
        open(X5WebviewActivity.class, WELFARE);
        // Index 1 is the X5WebviewActivity opened just above, because MainActivity is index 0.
        opened.remove(1).pause().stop().destroy();
        TestHost.waitFor(() -> WELFARE.equals(last(tab)));
    }

    @Test
    public void deliverParamsGivesReaderParamsAndTheTabNothingOffTheWelfareHost() throws Exception {
        // The expected JSON is built by ReaderParams directly, and every page must return exactly
        // that from deliverParams.
        String json = new ReaderParams(app).generateParamsJson();
        for (Object[] p : PAGES) {
            WebView v = view(open((Class<Activity>) p[0], WELFARE), R.id.webView);
            assertTrue(v.getSettings().getJavaScriptEnabled());
            assertEquals(json, call(v, p[1], "deliverParams", ""));
        }
        WebView tab = tab();
        // When a page on another host starts, the tab's deliverParams returns an empty string.
        // When the welfare page starts again, the tab returns the parameters.
        shadowOf(tab).getWebViewClient().onPageStarted(tab, "http://other.example/", null);
        assertEquals("", call(tab, "myfuli", "deliverParams", ""));
        shadowOf(tab).getWebViewClient().onPageStarted(tab, WELFARE, null);
        assertEquals(json, call(tab, "myfuli", "deliverParams", ""));
    }

    @Test
    public void linksOffThePageSiteOpenInTheBrowserAndNotInTheBridgedPage() {
        List<WebView> pages = new ArrayList<>();
        for (Object[] p : PAGES) {
            pages.add(view(open((Class<Activity>) p[0], WELFARE), R.id.webView));
        }
        pages.add(tab());
        for (WebView v : pages) {
            // Returning true means the WebView does not load the link itself. Instead the last URL
            // stays WELFARE and an ACTION_VIEW intent for the link is started.
            assertTrue(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, "https://other.example/"));
            assertEquals(WELFARE, last(v));
            Intent out = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW + " https://other.example/", out.getAction() + " " + out.getDataString());
            // A link on the welfare host with a query is loaded in the page itself.
            shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, WELFARE + "?page=2");
            assertEquals(WELFARE + "?page=2", last(v));
        }
    }

    @Test
    public void adBridgesPlayARewardedVideoThenTellThePage() throws Exception {
        // Each entry is a bridge method and, after an optional colon, the name of the page
        // callback. For example, "WatchVideo:Watch" calls WatchVideo and waits for
        // "javascript:WatchComplete()", while "Reward" waits for "javascript:RewardComplete()".
        String[] ads = {"Reward", "WatchVideo:Watch", "CollectPicture", "SigninGold", "ReplenishSign", "NoAD:NoAd"};
        WebView[] pages = {tab(), view(open(X5WebviewActivity.class, WELFARE), R.id.webView),
                view(open(WebViewNotitleActivity.class, WELFARE), R.id.webView)};
        // The stored advert setting changes between the two rounds, so every bridge on every page
        // runs under both settings.
        for (String advert : new String[]{"[{\"type\":0,\"value\":\"1\"}]", "[]"}) { // ad type 0, then 1
            ShareUitls.putString(app, "advert", advert);
            for (WebView page : pages) {
                for (String ad : ads) {
                    call(page, "myfuli", ad.split(":")[0]);
                    TestHost.waitFor(() -> ("javascript:" + ad.replaceAll(".*:", "") + "Complete()").equals(last(page)));
                }
            }
        }
        // NoAD reaches the server and sets noAd to 1 for the logged-in user.
        assertEquals(1, server.users().get(0).noAd);
        assertTrue(ShareUitls.getLong(app, "OnRewardVerify", 0) > 0);
    }

    @Test
    public void toPageBridgesOpenX5WebviewActivity() throws Exception {
        WebView tab = tab();
        for (String m : new String[]{"toTurnTable", "toMyCoin", "toSignIn", "toCollectPicture", "toDrawCash"}) {
            call(tab, "myfuli", m, "http://p.example/" + m);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(X5WebviewActivity.class.getName() + "http://p.example/" + m, next.getComponent().getClassName() + next.getStringExtra("url"));
        }
    }

    @Test
    public void goBackAndTurnTableBackGoBackOrFinish() throws Exception {
        for (Object[] p : PAGES) {
            Activity a = open((Class<Activity>) p[0], WELFARE);
            WebView v = view(a, R.id.webView);
            // While the view can go back, goBack and TurnTableBack each call goBack once, which
            // gives two calls. Once it cannot go back, goBack finishes the activity.
            shadowOf(v).setCanGoBack(true);
            call(v, p[1], "goBack");
            call(v, p[1], "TurnTableBack");
            assertEquals(2, shadowOf(v).getGoBackInvocations());
            shadowOf(v).setCanGoBack(false);
            call(v, p[1], "goBack");
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void bindWechatOpensUserInfoOfType1() throws Exception {
        for (Object[] p : PAGES) {
            call(view(open((Class<Activity>) p[0], WELFARE), R.id.webView), p[1], "bindWechat");
            Intent next = shadowOf(app).getNextStartedActivity();
            // The class and the type extra are joined into one string so that a single assertion
            // checks both.
            assertEquals(UserInfoActivity.class.getName() + "1", next.getComponent().getClassName() + next.getStringExtra("type"));
        }
    }

    @Test
    public void toReadClosesThePageAndShowsTheStoreTab() throws Exception {
        // ToRead on the tab moves the main pager to item 1, the store tab.
        call(tab(), "myfuli", "ToRead");
        assertEquals(1, main.activity_main_viewpager.getCurrentItem());
        main.activity_main_viewpager.setCurrentItem(2);
        // The same bridge on a separate page finishes that page and also moves MainActivity's
        // pager to the store tab.
        X5WebviewActivity page = open(X5WebviewActivity.class, WELFARE);
        call(view(page, R.id.webView), "myfuli", "ToRead");
        assertTrue(page.isFinishing());
        assertEquals(1, main.activity_main_viewpager.getCurrentItem());
    }

    @Test
    public void toLoginShowsThePopupAndALoginPostsRefreshReadHistory() throws Exception {
        call(tab(), "myfuli", "toLogin");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The call came in on the bridge thread, but the popup's views run on the main looper, so
        // the bridge hands the popup over to the main thread.
        assertSame(Looper.getMainLooper(), popup.getContentView().getHandler().getLooper());
        popup.getContentView().findViewById(R.id.dialog_login_go).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The static login callback is fired directly. onHistory captures the RefreshReadHistory
        // it posts, with refresh set.
        LoginActivity.loginSuccess.success();
        assertTrue(history.refresh);
    }

    @Test
    public void inviteSharesReportTheirOutcome() throws Exception {
        WebView v = view(open(IntiviActivity.class, "http://api.reader.example/site/invite"), R.id.webView);
        for (String m : new String[]{"wechat", "moment"}) {
            // Resetting the toasts means each share is checked against its own toast.
            ShadowToast.reset();
            call(v, "myinvite", m, "http://api.reader.example/site/invite");
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void dayShareAndAboutShowTheServersPages() throws Exception {
        DayShareActivity share = open(DayShareActivity.class, null);
        assertEquals("分享好友", share.titlebar_text.getText().toString());
        assertEquals("http://api.reader.example/site/share", shadowOf(share.mWebView).getLastLoadedUrl());
        assertEquals("http://api.reader.example/site/contact", shadowOf(open(AboutActivity.class, null).activity_about_webview).getLastLoadedUrl());
        // The served share page is fetched directly to confirm that it carries the same title as
        // the activity shows.
        try (Scanner page = new Scanner(new URL(server.url() + "/site/share").openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("分享好友"));
        }
        share.titlebar_back.performClick();
        assertTrue(share.isFinishing());
    }
}
