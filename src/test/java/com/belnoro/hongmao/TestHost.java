package com.belnoro.hongmao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnoro.hongmao.config.ReaderConfig;

import java.util.function.BooleanSupplier;

import readerserver.ReaderServer;

/**
 * Test helpers: the backend stand-in (one per test, with API_HOST pointed at it) and a wait that
 * lets answers from OkHttp's threads reach the paused main looper.
 */
public final class TestHost {
    private TestHost() {
    }

    public static ReaderServer startServer() throws Exception {
        ReaderServer server = ReaderServer.start();
        ReaderConfig.API_HOST = server.url();
        return server;
    }

    /** Idles the main looper until the condition holds; fails after five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
