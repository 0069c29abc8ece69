/*
 * Fetches the two store channels from one URL and caches each raw answer in ShareUitls under its
 * key. InitHttpData warms both keys at start. getResultString later serves the cached copy and
 * falls back to httpSend when the key was never filled. The single instance is created lazily on
 * the first getInstance.
 */
package com.belnoro.hongmao.config;

import android.content.Context;

import com.belnoro.hongmao.http.ReaderParams;
import com.belnoro.hongmao.utils.HttpUtils;
import com.belnoro.hongmao.utils.ShareUitls;

/**
 * Fetches the store pages and caches each answer under its key.
 */
public class MainHttpTask {
    private static final String STORE_URL = "https://api.bookstore.example/book/store";
    private static MainHttpTask instance;

    public static MainHttpTask getInstance() {
        if (instance == null) {
            instance = new MainHttpTask();
        }
        return instance;
    }

    public interface GetHttpData {
        void getHttpData(String json);
    }

    /**
     * Posts with channel_id 1 for "StoreBookMan" and 2 for "StoreBookWoMan", caches the answer and
     * hands it on; null on failure.
     */
    public void httpSend(final Context context, String url, final String key, final GetHttpData getHttpData) {
        ReaderParams params = new ReaderParams(context);
        // Only "StoreBookMan" gives 1; every other key, not just "StoreBookWoMan", gives 2, and a
        // null key throws here.
        params.putExtraParams("channel_id", key.equals("StoreBookMan") ? 1 : 2);
        HttpUtils.getInstance(context).sendRequestRequestParams3(url, params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The answer is cached before the callback, so a getResultString made from inside
                // the callback already finds it.
                ShareUitls.putString(context, key, response);
                if (getHttpData != null) {
                    getHttpData.getHttpData(response);
                }
            }

            @Override
            public void onErrorResponse(String ex) {
                if (getHttpData != null) {
                    getHttpData.getHttpData(null);
                }
            }
        });
    }

    /**
     * Hands on the cached answer, or fetches it when there is none (nothing on failure).
     */
    public void getResultString(Context context, String key, final GetHttpData getHttpData) {
        String cached = ShareUitls.getString(context, key, null);
        // A cached answer is handed on at once, without a request.
        if (cached != null) {
            getHttpData.getHttpData(cached);
        } else {
            // On a miss the fetch always uses STORE_URL, and the wrapper drops the null that
            // signals failure, so the caller then hears nothing.
            httpSend(context, STORE_URL, key, new GetHttpData() {
                @Override
                public void getHttpData(String json) {
                    if (json != null) {
                        getHttpData.getHttpData(json);
                    }
                }
            });
        }
    }

    public void InitHttpData(Context context) {
        // The callbacks are null because these calls only fill the cache.
        httpSend(context, STORE_URL, "StoreBookMan", null);
        httpSend(context, STORE_URL, "StoreBookWoMan", null);
    }
}
