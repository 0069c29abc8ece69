/*
 * Process-wide settings held as public, mutable static fields.
 */
package com.belnoro.hongmao.config;

public class ReaderConfig {
    public static boolean USE_PAY = true;
    /**
     * When set (for example "http://127.0.0.1:8080"), every request goes to this scheme, host and
     * port.
     */
    public static String API_HOST = null;
}
