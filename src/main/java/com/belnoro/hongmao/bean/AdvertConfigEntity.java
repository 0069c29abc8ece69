/*
 * Serializable holder of three independent string fields, each with a plain getter and setter and
 * null until set.
 */
package com.belnoro.hongmao.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure and a field change
 * makes previously serialized instances unreadable.
 */
public class AdvertConfigEntity implements Serializable {

    private String tencent;
    private String wisteria;
    private String pangolin;

    public String getTencent() {
        return tencent;
    }

    public void setTencent(String tencent) {
        this.tencent = tencent;
    }

    public String getWisteria() {
        return wisteria;
    }

    public void setWisteria(String wisteria) {
        this.wisteria = wisteria;
    }

    public String getPangolin() {
        return pangolin;
    }

    public void setPangolin(String pangolin) {
        this.pangolin = pangolin;
    }
}
