/*
 * Thin wrappers that write debug log lines and show short toasts.
 */
package com.belnoro.hongmao.utils;

import android.content.Context;
import android.widget.Toast;

public class MyToash {

    public static void Log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    /**
     * HttpUtils.deliver calls this on the main thread with the error text when showError is set.
     */
    public static void ToashError(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
