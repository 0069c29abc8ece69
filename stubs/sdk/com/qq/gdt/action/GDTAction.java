// Stand-in for the GDT (Tencent ads) user-action SDK: init and action logging (nothing is sent).
package com.qq.gdt.action;

import android.content.Context;

public class GDTAction {

    public static void init(Context context, String userActionSetId, String appSecretKey) {
    }

    public static void logAction(String actionType) {
    }
}
