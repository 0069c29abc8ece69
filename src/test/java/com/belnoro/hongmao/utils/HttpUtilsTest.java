/*
 * Sends requests through HttpUtils.sendRequestRequestParams3 to the local ReaderServer and checks
 * how the reply is split. A code of zero passes the data on to onResponse. Any other code passes
 * the message to onErrorResponse and, when showError is true, shows it as a toast. A further test
 * checks how redirect rewrites a URL's host from ReaderConfig.API_HOST. Each test sets server, so
 * the After method stops whatever the test started.
 */
package com.belnoro.hongmao.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belnoro.hongmao.TestHost;
import com.belnoro.hongmao.config.ReaderConfig;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import readerserver.ReaderServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ReaderServer server;

    @After
    public void stop() {
        TestHost.stopServer(server);
    }

    /**
     * Posts an empty JSON body and blocks until one of the callbacks fills the reference. The
     * first element tells which callback ran and the second holds its text.
     */
    private String[] post(String path, boolean showError) {
        AtomicReference<String[]> result = new AtomicReference<>();
        HttpUtils.getInstance(context).sendRequestRequestParams3("https://api.reader.example" + path, "{}", showError, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                result.set(new String[]{"ok", response});
            }

            @Override
            public void onErrorResponse(String ex) {
                result.set(new String[]{"error", ex});
            }
        });
        TestHost.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void codeZeroHandsDataOnThroughTheRedirectedHost() throws Exception {
        server = TestHost.startServer();
        String[] answer = post("/advert/config", false);
        assertEquals("ok", answer[0]);
        // The expected answer is the server's advert data serialized as JSON, so onResponse
        // receives only the data part of the reply.
        assertEquals(server.data.get("advert").toString(), answer[1]);
    }

    @Test
    public void otherCodeHandsMsgToTheErrorCallbackAndToasts() throws Exception {
        server = TestHost.startServer();
        String[] answer = post("/no/such/path", true);
        assertEquals("error", answer[0]);
        assertEquals("no such path: /no/such/path", answer[1]);
        // Because showError is true, the same message also appears as the latest toast.
        assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redirectKeepsPathAndQuery() {
        // When API_HOST is set, redirect replaces the scheme and host and keeps the path and
        // query; when it is null, the URL comes back unchanged.
        ReaderConfig.API_HOST = "http://127.0.0.1:8123";
        server = null;
        assertEquals("http://127.0.0.1:8123/site/welfare?token=a", HttpUtils.redirect("https://api.reader-app.example/site/welfare?token=a"));
        ReaderConfig.API_HOST = null;
        assertEquals("https://api.reader-app.example/x", HttpUtils.redirect("https://api.reader-app.example/x"));
    }
}
