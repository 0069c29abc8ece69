// Stand-in for the Baidu Mobads SDK's AdSettings: global ad settings (nothing to set here).
package com.baidu.mobads;

public class AdSettings {

    public static void setSupportHttps(boolean supportHttps) {
    }
}
