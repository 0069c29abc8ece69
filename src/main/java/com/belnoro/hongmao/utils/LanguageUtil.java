/*
 * Reads a string resource through the given Context's configuration.
 */
package com.belnoro.hongmao.utils;

import android.content.Context;

public class LanguageUtil {

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
