package com.belnoro.hongmao.read.util;

/**
 * Splits a chapter into pages and draws them.
 */
public class PageFactory {
    /**
     * Set once the user is known to be a VIP: reading then shows no ads.
     */
    public static boolean IS_VIP = false;
}
