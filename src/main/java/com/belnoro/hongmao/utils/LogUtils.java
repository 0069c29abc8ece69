/*
 * Writes info-level log lines; a null message logs as "null".
 */
package com.belnoro.hongmao.utils;

import android.util.Log;

public class LogUtils {

    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
