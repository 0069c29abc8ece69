// Stand-in for the OpenInstall SDK's AppData: the channel and the custom data of a wake-up.
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
