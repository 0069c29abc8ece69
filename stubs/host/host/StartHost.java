/*
 * The host's part of the start command (not a test; left out of the test run): starts the backend
 * stand-in, points ReaderConfig.API_HOST at it, grants the manifest's permissions as an install
 * would, and runs the app under Robolectric from SplashActivity. It follows each activity the app
 * starts, prints each screen (class, visible texts, any dialog or popup), saves a PNG of it under
 * target/screens/, then taps the view ids given in -Dtaps (space separated) in order on whatever is
 * on top. A tap may also be "id=text" (types into a field; "{code}" stands for
 * the last login code the server printed), "id#n" (the n-th item of a list),
 * "id@f" (a touch at fraction f of the view's width, mid-height), "back" (the back key) or
 * "restart" (starts the app again from SplashActivity).
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoro.hongmao.activity.SplashActivity;
import com.belnoro.hongmao.config.ReaderConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private Application app;
    private int shot;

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

    private void launch(Intent intent) {
        stack.add(Robolectric.buildActivity(intentClass(intent), intent).setup());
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
                    c.pause().stop().destroy();
                    stack.remove(c);
                    changed = true;
                }
            }
            quiet = changed ? 0 : quiet + 1;
            Thread.sleep(40);
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).resume();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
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

    private void tap(String tap) {
        System.out.println("[host] tap " + tap);
        if (tap.equals("back")) {
            if (dialog() != null) {
                dialog().dismiss();
            } else if (popup() != null) {
                popup().dismiss();
            } else {
                top().onBackPressed();
            }
            return;
        }
        if (tap.equals("restart")) {
            for (ActivityController<?> c : stack) {
                c.pause().stop().destroy();
            }
            stack.clear();
            launch(new Intent(app, SplashActivity.class));
            return;
        }
        String name = tap.split("[=#@]")[0];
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
            float x = at[0] + view.getWidth() * Float.parseFloat(tap.substring(tap.indexOf('@') + 1));
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at[1] + view.getHeight() / 2f, 0));
            }
        } else if (tap.contains("#")) {
            int n = Integer.parseInt(tap.substring(tap.indexOf('#') + 1));
            if (view instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view;
                list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
            } else {
                RecyclerView list = (RecyclerView) view;
                list.findViewHolderForAdapterPosition(n).itemView.performClick();
            }
        } else {
            view.performClick();
        }
    }

    private void show(String step) throws Exception {
        Activity top = top();
        StringBuilder texts = new StringBuilder();
        if (top != null) {
            texts(top.getWindow().getDecorView(), texts);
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
        View view = root();
        if (view != null) {
            save(view, "screen-" + shot + ".png");
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        View web = view instanceof com.tencent.smtt.sdk.WebView ? ((com.tencent.smtt.sdk.WebView) view).getView() : view;
        if (web instanceof WebView) {
            out.append(" | [page ").append(shadowOf((WebView) web).getLastLoadedUrl()).append("]");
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
