// Stand-in for the grantor permission library (com.github.dfqin:grantor): asks the system for the
// permissions, answers the listener (after the tip dialog when some are refused) and finishes.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Takes the request that PermissionsUtil parked under the intent's key and asks the system for its
 * permissions. When every result is granted, it calls permissionGranted and finishes. Otherwise,
 * if showTip is set and a tip is given, it shows the tip dialog, whose buttons both end in
 * permissionDenied. With no tip, it calls permissionDenied and finishes.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_CODE = 64;

    private PermissionsUtil.Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = PermissionsUtil.REQUESTS.remove(getIntent().getStringExtra(PermissionsUtil.EXTRA_KEY));
        if (request == null) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, request.permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            request.listener.permissionGranted(request.permissions);
            finish();
        } else if (request.showTip && request.tip != null) {
            showTip();
        } else {
            denied();
        }
    }

    private void showTip() {
        PermissionsUtil.TipInfo tip = request.tip;
        new AlertDialog.Builder(this)
                .setTitle(tip.title)
                .setMessage(tip.content)
                .setCancelable(false)
                .setNegativeButton(tip.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        denied();
                    }
                })
                .setPositiveButton(tip.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the app's system settings page; the request still ends refused.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        denied();
                    }
                })
                .show();
    }

    private void denied() {
        request.listener.permissionDenied(request.permissions);
        finish();
    }
}
