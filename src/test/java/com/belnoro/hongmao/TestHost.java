/*
 * Starts and stops each test's backend server and lets asynchronous answers be delivered.
 * startServer clears static state left by earlier tests, starts a ReaderServer and points
 * ReaderConfig.API_HOST at it, so HttpUtils.redirect sends every request there; stopServer undoes
 * that. waitFor repeatedly runs the main looper's queued messages, where HttpUtils posts its
 * callbacks, until a test's condition holds.
 */
package com.belnoro.hongmao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnoro.hongmao.config.ReaderConfig;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import readerserver.ReaderServer;

/**
 * Test helpers: the backend stand-in (one per test, with API_HOST pointed at it) and a wait that
 * lets answers from OkHttp's threads reach the paused main looper.
 */
public final class TestHost {
    /**
     * Never instantiated; all helpers are static.
     */
    private TestHost() {
    }

    public static ReaderServer startServer() throws Exception {
        // Runs first, before this test's server or any of its activities exist.
        resetStatics();
        ReaderServer server = ReaderServer.start();
        // From here on, every HttpUtils request goes to this server whatever host its URL names.
        ReaderConfig.API_HOST = server.url();
        return server;
    }

    /** Stops the server, if one was started, and points the app back at the URLs' own hosts. */
    public static void stopServer(ReaderServer server) {
        if (server != null) {
            server.stop();
        }
        ReaderConfig.API_HOST = null;
    }

    /**
     * Test classes share one sandbox, so state kept in statics outlives a test: ButterKnife's
     * click debounce flag (reset by a main-looper message that a test may not have run) and
     * EventBus's default instance with the subscribers of earlier tests' activities.
     */
    private static void resetStatics() throws Exception {
        // The fields are private statics reached by reflection; setAccessible is required, and
        // getDeclaredField throws if a library renames them.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // true lets the next click through at once.
        enabled.setBoolean(null, true);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the field null, EventBus.getDefault builds a fresh bus on its next use.
        bus.set(null, null);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted messages on the paused main looper run only when it is idled, so HttpUtils'
            // deliver callbacks reach listeners here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The short sleep gives OkHttp's threads time to post their answers between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
