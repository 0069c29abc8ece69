// Stand-in for the grantor permission library (com.github.dfqin:grantor): checks permissions and
// requests the missing ones through PermissionActivity.
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Answers at once when every permission is already held. Otherwise it parks a Request in the
 * static REQUESTS map under a nanoTime key and starts PermissionActivity with that key; the
 * activity removes the request and answers the listener.
 */
public class PermissionsUtil {

    static final String EXTRA_KEY = "grantor_key";

    /** Requests waiting for PermissionActivity's answer, by key. */
    static final HashMap<String, Request> REQUESTS = new HashMap<>();

    public static class TipInfo {
        final String title;
        final String content;
        final String cancel;
        final String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    static class Request {
        final PermissionListener listener;
        final String[] permissions;
        final boolean showTip;
        final TipInfo tip;

        Request(PermissionListener listener, String[] permissions, boolean showTip, TipInfo tip) {
            this.listener = listener;
            this.permissions = permissions;
            this.showTip = showTip;
            this.tip = tip;
        }
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Context context, PermissionListener listener, String[] permissions, boolean showTip, TipInfo tip) {
        if (hasPermission(context, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        String key = String.valueOf(System.nanoTime());
        REQUESTS.put(key, new Request(listener, permissions, showTip, tip));
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
