/*
 * Collects one request's parameters in insertion order and serializes them with Gson to a JSON
 * object string. The constructor fills the common keys, creating and saving a random udid the
 * first time none is stored. Callers then add or override keys before calling generateParamsJson.
 */
package com.belnoro.hongmao.http;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belnoro.hongmao.utils.ShareUitls;
import com.belnoro.hongmao.utils.Utils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A request's parameters: the common ones (token when logged in, udid, sex, version) and the
 * extra ones a caller puts.
 */
public class ReaderParams {
    /**
     * LinkedHashMap keeps insertion order, so the common keys come first in the JSON. Putting an
     * existing key replaces its value in its original position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public ReaderParams(Context context) {
        // When logged out the token key is absent, not empty.
        if (Utils.isLogin(context)) {
            params.put("token", ShareUitls.getString(context, "token", ""));
        }
        String udid = ShareUitls.getString(context, "udid", null);
        // On first run the new id is saved, so every later request from this install sends the
        // same udid.
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            ShareUitls.putString(context, "udid", udid);
        }
        params.put("udid", udid);
        params.put("sex", ShareUitls.getInt(context, "sex", 1));
        try {
            // Falls back to an empty version string if the package lookup fails.
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            params.put("version", "");
        }
    }

    public void putExtraParams(String key, Object value) {
        params.put(key, value);
    }

    public String generateParamsJson() {
        // Each call serializes the map as it is now, so params put after a call appear only in
        // later calls.
        return new Gson().toJson(params);
    }
}
