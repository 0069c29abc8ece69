/*
 * The host's part of the start command (not a test; left out of the test run): starts the backend
 * stand-in, points ReaderConfig.API_HOST at it, grants the manifest's permissions as an install
 * would, and runs the app under Robolectric from SplashActivity. It follows each activity the app
 * starts, prints each screen (class, visible texts, any dialog or popup), saves a PNG of it under
 * target/screens/, then taps the view ids given in -Dtaps (space separated) in order on whatever is
 * on top. A tap may also be "id=text" (types into a field; "{code}" stands for
 * the last login code the server printed), "id#n" (the n-th item of a list),
 * "id@f" or "id@fx,fy" (a touch at fractions of the view's width and height, mid-height when
 * fy is left out), "id!" or "id#n!" (a long press), "js:NAME.METHOD" or "js:NAME.METHOD(text)"
 * (a web page's script calling the bridge that the top screen's WebView registered as NAME),
 * "back" (the back key) or "restart" (starts the app again from SplashActivity). Activities
 * are paused, stopped, restarted and resumed as Android does; toasts print under the screen,
 * web pages as the text that the backend stand-in serves for their URL.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.hongmao.activity.SplashActivity;
import com.belnoro.hongmao.config.ReaderConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = StartHost.BackKey.class)
public class StartHost {
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private Application app;
    private int shot;
    private int toasts;
    /** The web views of the last screen printed, whose bridges "js:" taps call. */
    private final List<WebView> pages = new ArrayList<>();
    private final Map<WebView, String> pageUrls = new HashMap<>();

    /**
     * Back that no screen handles finishes the activity through its own finish(), as Android
     * does; Robolectric's shadow only marks it finished.
     */
    @Implements(Activity.class)
    public static class BackKey extends ShadowActivity {
        @RealObject
        private Activity activity;

        /**
         * Android's own Activity.onBackPressed first tries to collapse an expanded action view and
         * to pop the framework fragment back stack, and only then finishes. This shadow skips both
         * and always calls finish() at once.
         */
        @Implementation
        @Override
        protected void onBackPressed() {
            activity.finish();
        }
    }

    /** What the server printed, so that "{code}" in a tap stands for the last code it sent. */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Test
    public void start() throws Exception {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public void write(int b) {
                printed.write(b);
                if (b == '\n') {
                    console.println(new String(line.toByteArray(), StandardCharsets.UTF_8));
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }, true, "UTF-8"));
        ReaderServer server = ReaderServer.start();
        ReaderConfig.API_HOST = server.url();
        app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        launch(new Intent(app, SplashActivity.class));
        settle();
        show("start");
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (!tap.isEmpty()) {
                tap(tap);
                settle();
                show(tap);
            }
        }
        server.stop();
    }

    /** Starts an activity over the top one, which is paused before and stopped after. */
    private void launch(Intent intent) {
        ActivityController<?> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(intentClass(intent), intent).setup());
        if (below != null) {
            below.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets answers arrive and follows started and finished activities until all is quiet. */
    private void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 15; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            boolean changed = false;
            if (next != null && next.getComponent() != null) {
                launch(next);
                changed = true;
            } else if (next != null) {
                System.out.println("[host] intent outside the app: " + next);
            }
            for (ActivityController<?> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    // Only the top one runs; the one beneath it comes back when it goes.
                    boolean wasTop = c == stack.get(stack.size() - 1);
                    stack.remove(c);
                    if (wasTop) {
                        c.pause();
                        if (!stack.isEmpty()) {
                            stack.get(stack.size() - 1).restart().resume();
                        }
                        c.stop();
                    }
                    c.destroy();
                    changed = true;
                }
            }
            quiet = changed ? 0 : quiet + 1;
            Thread.sleep(40);
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The top activity's popup, if one shows. */
    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() && onTop(popup.getContentView().getContext()) ? popup : null;
    }

    /** The top activity's dialog, if one shows. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && onTop(dialog.getContext()) ? dialog : null;
    }

    private boolean onTop(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == top();
    }

    private View root() {
        if (popup() != null) {
            return popup().getContentView();
        }
        if (dialog() != null) {
            return dialog().getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    private void tap(String tap) throws Exception {
        System.out.println("[host] tap " + tap);
        if (tap.equals("back")) {
            if (dialog() != null) {
                dialog().dismiss();
            } else if (popup() != null) {
                popup().dismiss();
            } else {
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    top().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                }
            }
            return;
        }
        if (tap.equals("restart")) {
            for (ActivityController<?> c : stack) {
                if (c == stack.get(stack.size() - 1)) {
                    c.pause().stop();
                }
                c.destroy();
            }
            stack.clear();
            launch(new Intent(app, SplashActivity.class));
            return;
        }
        Matcher js = Pattern.compile("js:(\\w+)\\.(\\w+)(?:\\((.*)\\))?").matcher(tap);
        if (js.matches()) {
            callBridge(js.group(1), js.group(2), js.group(3));
            return;
        }
        boolean longPress = tap.endsWith("!");
        String name = tap.split("[=#@!]")[0];
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View view = id == 0 || root() == null ? null : root().findViewById(id);
        if (view == null && top() != null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            System.out.println("[host] no view " + name + " on top");
        } else if (tap.contains("=")) {
            Matcher code = Pattern.compile("验证码 \\S+: (\\d+)").matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
            String last = "";
            while (code.find()) {
                last = code.group(1);
            }
            ((TextView) view).setText(tap.substring(tap.indexOf('=') + 1).replace("{code}", last));
            ((TextView) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        } else if (tap.contains("@")) {
            // Touched through the window, so whatever lies over the view takes the touch first.
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String[] f = (tap.substring(tap.indexOf('@') + 1) + ",0.5").split(",");
            float x = at[0] + view.getWidth() * Float.parseFloat(f[0]);
            float y = at[1] + view.getHeight() * Float.parseFloat(f[1]);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
        } else {
            if (tap.contains("#")) {
                int n = Integer.parseInt(tap.substring(tap.indexOf('#') + 1).replace("!", ""));
                if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    View row = list.getChildAt(n - list.getFirstVisiblePosition());
                    if (longPress) {
                        list.getOnItemLongClickListener().onItemLongClick(list, row, n, list.getItemIdAtPosition(n));
                    } else {
                        list.performItemClick(row, n, list.getItemIdAtPosition(n));
                    }
                    return;
                }
                // A RecyclerView's row takes the click itself.
                view = ((RecyclerView) view).findViewHolderForAdapterPosition(n).itemView;
            }
            if (longPress) {
                view.performLongClick();
            } else {
                view.performClick();
            }
        }
    }

    /** Calls a bridge method as a page's script does, with no argument or one text. */
    private void callBridge(String name, String method, String text) throws Exception {
        for (WebView page : pages) {
            Object bridge = shadowOf(page).getJavascriptInterface(name);
            if (bridge == null) {
                continue;
            }
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == (text == null ? 0 : 1)) {
                    Object answer = text == null ? m.invoke(bridge) : m.invoke(bridge, text);
                    if (answer != null) {
                        System.out.println("[host] " + name + "." + method + " returned " + answer);
                    }
                    return;
                }
            }
        }
        System.out.println("[host] no bridge " + name + "." + method + " on top");
    }

    private void show(String step) throws Exception {
        Activity top = top();
        StringBuilder texts = new StringBuilder();
        pages.clear();
        if (top != null) {
            View decor = top.getWindow().getDecorView();
            if (decor.getWidth() > 0) {
                // A frame, as the screen would show next: lists lay out their rows, pagers scroll.
                decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
                decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
                Picture frame = new Picture();
                decor.draw(frame.beginRecording(decor.getWidth(), decor.getHeight()));
                frame.endRecording();
            }
            texts(decor, texts);
        }
        System.out.println("[screen " + (++shot) + " after " + step + "] " + (top == null ? "(app closed)" : top.getClass().getSimpleName()) + ": " + texts);
        if (dialog() != null) {
            StringBuilder d = new StringBuilder();
            texts(dialog().getWindow().getDecorView(), d);
            System.out.println("  dialog: " + d);
        }
        if (popup() != null) {
            StringBuilder p = new StringBuilder();
            texts(popup().getContentView(), p);
            System.out.println("  popup: " + p);
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        View view = root();
        if (view != null) {
            save(view, "screen-" + shot + ".png");
        }
    }

    private void texts(View view, StringBuilder out) {
        View web = view instanceof com.tencent.smtt.sdk.WebView ? ((com.tencent.smtt.sdk.WebView) view).getView() : view;
        // A WebView here lays out at no size, so it shows where its parent does.
        if (web instanceof WebView && view.isShown() && ((View) view.getParent()).getGlobalVisibleRect(new Rect()) && !pages.contains(web)) {
            pages.add((WebView) web);
            // A script the app ran on the page prints after the page it ran on.
            String url = shadowOf((WebView) web).getLastLoadedUrl();
            String script = url != null && url.startsWith("javascript:") ? url : null;
            if (script == null) {
                pageUrls.put((WebView) web, url);
            }
            String page = pageUrls.get(web);
            out.append(" | [page ").append(page).append("]").append(pageText(page));
            if (script != null) {
                out.append(" | [").append(script).append("]");
            }
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The page's text as the backend stand-in serves it, each button with the bridge it calls. */
    private static String pageText(String url) {
        if (url == null || !url.startsWith("http")) {
            return "";
        }
        try (InputStream in = new URL(ReaderConfig.API_HOST + url.replaceFirst("^https?://[^/]+", "")).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replaceAll("(?s)<(title|script)>.*?</\\1>", "")
                    .replaceAll("<button onclick=\"([^\"]*?)(\\(\\))?\">([^<]*)</button>", "<>$3 (js:$1)<>");
            StringBuilder text = new StringBuilder();
            for (String part : html.split("<[^>]*>")) {
                if (!part.trim().isEmpty()) {
                    text.append(text.length() == 0 ? " " : " | ").append(part.trim());
                }
            }
            return text.toString();
        } catch (Exception e) {
            return " (" + e + ")";
        }
    }

    private static void save(View view, String name) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
