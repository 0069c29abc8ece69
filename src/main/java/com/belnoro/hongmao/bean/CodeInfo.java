/*
 * A plain bean with a getter and a setter for each field. value is a String, so checking whether a
 * setting is switched on means comparing it with "1" as text.
 */
package com.belnoro.hongmao.bean;

/**
 * One advert setting: its key, the ad type it stands for and its value ("1" when switched on).
 */
public class CodeInfo {
    private String key;
    private int type;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
