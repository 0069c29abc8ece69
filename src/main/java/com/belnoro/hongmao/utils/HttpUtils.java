/*
 * Sends JSON bodies by POST through one shared OkHttp client, optionally rewriting the target to a
 * configured host, and turns each answer into a success or error string. The body is parsed on
 * OkHttp's callback thread. deliver then posts the outcome to the main looper, where a toast may
 * show before the listener's error method runs. Tests send every request to their own server by
 * setting ReaderConfig.API_HOST, which redirect reads on each call.
 */
package com.belnoro.hongmao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnoro.hongmao.config.ReaderApplication;
import com.belnoro.hongmao.config.ReaderConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts request JSON to the backend. An answer {"code":0,"data":...} hands data on as a JSON
 * string; any other code, or a failed call, hands on msg or the error's text. Callbacks run on
 * the main thread.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtils instance;
    /**
     * One client serves all calls, so its connection pool and dispatcher threads are shared across
     * requests.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized HttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String ex);
    }

    /**
     * With ReaderConfig.API_HOST set, the request goes to its scheme, host and port with the
     * URL's own path and query.
     */
    static String redirect(String url) {
        if (ReaderConfig.API_HOST == null) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException for a string it cannot parse, so both
        // API_HOST and url must be full http or https URLs.
        HttpUrl host = HttpUrl.get(ReaderConfig.API_HOST);
        return HttpUrl.get(url).newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    public void sendRequestRequestParams3(String url, String json, final boolean showError, final ResponseListener listener) {
        // The body is encoded in the charset named by JSON, which is UTF-8.
        Request request = new Request.Builder().url(redirect(url)).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage may be null. String.valueOf turns that into the text "null", so
                // deliver always gets a string.
                deliver(false, String.valueOf(e.getMessage()), showError, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on OkHttp's background thread before any parsing.
                String body = response.body().string();
                try {
                    // A body that is not JSON, not an object, or lacks code or msg throws a
                    // RuntimeException here or below, and the catch turns it into an error
                    // delivery.
                    JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                    if (answer.get("code").getAsInt() == 0) {
                        // String.valueOf of the JsonElement gives its JSON text. A string data
                        // arrives with its quotes, an object as its JSON, and a missing data as
                        // "null".
                        deliver(true, String.valueOf(answer.get("data")), showError, listener);
                    } else {
                        deliver(false, answer.get("msg").getAsString(), showError, listener);
                    }
                } catch (RuntimeException e) {
                    // The HTTP status code is never read; only the body decides the outcome.
                    deliver(false, String.valueOf(e.getMessage()), showError, listener);
                }
            }
        });
    }

    /**
     * Passes the same arguments on to sendRequestRequestParams3.
     */
    public void sendRequestRequestParams4(String url, String json, boolean showError, ResponseListener listener) {
        sendRequestRequestParams3(url, json, showError, listener);
    }

    /**
     * Posting to the main looper lets listeners and the toast touch views. Each request reaches
     * exactly one of onResponse or onErrorResponse.
     */
    private void deliver(final boolean ok, final String text, final boolean showError, final ResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onResponse(text);
                } else {
                    if (showError) {
                        // Uses the application context rather than the calling screen's.
                        MyToash.ToashError(ReaderApplication.getContext(), text);
                    }
                    listener.onErrorResponse(text);
                }
            }
        });
    }
}
