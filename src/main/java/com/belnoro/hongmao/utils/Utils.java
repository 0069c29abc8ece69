package com.belnoro.hongmao.utils;

import android.content.Context;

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
        return !ShareUitls.getString(context, "token", "").isEmpty();
    }

    /**
     * The type of the first saved advert entry whose value is "1"; 1 when there is none.
     */
    public static int getAdType() {
        String advert = ShareUitls.getString(ReaderApplication.getContext(), "advert", null);
        if (advert != null) {
            List<CodeInfo> codeList = new Gson().fromJson(advert, new TypeToken<List<CodeInfo>>() {
            }.getType());
            for (CodeInfo code : codeList) {
                if ("1".equals(code.getValue())) {
                    return code.getType();
                }
            }
        }
        return 1;
    }
}
