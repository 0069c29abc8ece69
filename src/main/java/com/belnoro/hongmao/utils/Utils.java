/*
 * Small app-wide checks built on saved settings and on links: login state from the saved token,
 * the advert type from a saved JSON list, and whether a link may stay inside a bridged WebView.
 * isSameSite decides the site match, and openInside acts on it by handing off-site links to the
 * system.
 */
package com.belnoro.hongmao.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnoro.hongmao.bean.CodeInfo;
import com.belnoro.hongmao.config.ReaderApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Utils {

    /**
     * Logged in means a token is saved.
     */
    public static boolean isLogin(Context context) {
        // A missing token reads as the empty string, so never-logged-in and logged-out both give
        // false.
        return !ShareUitls.getString(context, "token", "").isEmpty();
    }

    /**
     * The type of the first saved advert entry whose value is "1"; 1 when there is none.
     */
    public static int getAdType() {
        String advert = ShareUitls.getString(ReaderApplication.getContext(), "advert", null);
        if (advert != null) {
            // advert holds a JSON array of CodeInfo. Gson needs the TypeToken to know the element
            // type, because a generic List has no class literal.
            List<CodeInfo> codeList = new Gson().fromJson(advert, new TypeToken<List<CodeInfo>>() {
            }.getType());
            // The first match wins. For example, entries (type 3, value "0") then (type 2, value
            // "1") give 2.
            for (CodeInfo code : codeList) {
                if ("1".equals(code.getValue())) {
                    return code.getType();
                }
            }
        }
        return 1;
    }

    /**
     * Whether link has the scheme and host of page, the page a bridged WebView was given, so that
     * it may load there too.
     */
    public static boolean isSameSite(String link, String page) {
        if (link == null || page == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        Uri base = Uri.parse(page);
        // Host and scheme are compared without regard to case, and the port is ignored. A link
        // with no host, such as a relative or javascript: link, gives false.
        return uri.getHost() != null && uri.getHost().equalsIgnoreCase(base.getHost())
                && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(base.getScheme());
    }

    /**
     * For a link that a bridged WebView's page follows: true when it is on the site of page and may
     * load there; any other link opens in the system's browser, out of the bridge's reach.
     */
    public static boolean openInside(Context context, String link, String page) {
        // true tells the caller to let the WebView load link itself.
        if (isSameSite(link, page)) {
            return true;
        }
        try {
            // If no app handles the link, the error is printed and false is still returned, so the
            // link never loads inside.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
}
