/*
 * Checks for a newer app version in two steps. getCheck_switch fetches the server's answer and
 * keeps it in update. getRequestData then compares it with the installed versionCode and may show
 * a dialog that opens the download URL. Both steps always end by calling Next, so a caller can
 * chain them. getRequestData shows nothing unless a check has succeeded before it.
 */
package com.belnoro.hongmao.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.belnoro.hongmao.http.ReaderParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Asks the server for the latest version and offers it when it is newer than the app.
 */
public class UpdateApp {
    private final Activity activity;
    /**
     * The data JSON of the last successful check; null until one succeeds.
     */
    private String update;

    public UpdateApp(Activity activity) {
        this.activity = activity;
    }

    public interface UpdateAppInterface {
        void Next(String result);
    }

    /**
     * Asks /service/check-update, keeps the answer and goes on whatever comes.
     */
    public void getCheck_switch(final UpdateAppInterface updateAppInterface) {
        // The request body is the common parameter JSON built by ReaderParams.
        String json = new ReaderParams(activity).generateParamsJson();
        // showError is false, so a failed check shows no toast.
        HttpUtils.getInstance(activity).sendRequestRequestParams3("https://api.reader.example/service/check-update", json, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                update = response;
                updateAppInterface.Next(response);
            }

            @Override
            public void onErrorResponse(String ex) {
                // Next receives the error text in place of data, and update keeps whatever it held
                // before.
                updateAppInterface.Next(ex);
            }
        });
    }

    /**
     * Shows the update dialog when the kept answer names a newer version than the app's.
     */
    public void getRequestData(UpdateAppInterface updateAppInterface) {
        // Showing a dialog on a finishing activity can fail with a window error, so that case is
        // skipped.
        if (update != null && !activity.isFinishing()) {
            // update is the data text as HttpUtils delivers it. It must be a JSON object with
            // version_code, version, content and url; a missing field throws when read.
            final JsonObject info = JsonParser.parseString(update).getAsJsonObject();
            try {
                int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                // Example: a server version_code of 12 against an installed 11 shows the dialog,
                // while 11 or lower shows nothing.
                if (info.get("version_code").getAsInt() > current) {
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + info.get("version").getAsString())
                            .setMessage(info.get("content").getAsString())
                            .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The button hands url to whichever activity handles
                                    // ACTION_VIEW.
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.get("url").getAsString())));
                                }
                            })
                            .show();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not a dialog appeared, passing the kept answer or null.
        updateAppInterface.Next(update);
    }
}
