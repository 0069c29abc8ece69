/*
 * A plain bean that EntranceAdapter reads through getName and getResId; resId must be a drawable
 * resource id because the adapter passes it to setImageResource.
 */
package com.belnoro.hongmao.bean;

/**
 * One cell of the store's entrance grid: its label and icon resource.
 */
public class EntranceItem {

    private String name;
    private int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
