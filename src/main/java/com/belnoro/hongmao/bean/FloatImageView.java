/*
 * Public-field data holder: msg, result and a nested Data of five strings.
 */
package com.belnoro.hongmao.bean;

public class FloatImageView {
    /**
     * Shared static instance, null until some caller assigns it.
     */
    public static FloatImageView floatImageView;
    public String msg;
    public String result;
    public Data data;
    public static class Data {
        public String img;
        public String url;
        public String showad;
        public String call_show;
        public String call_click;
    }
}
