/*
 * Holds two public static, non-final string settings that any code can reassign.
 */
package com.belnoro.hongmao.config;

public class Constants {
    public static String USER_ACTION_SET_ID="YOUR_USER_ACTION_SET_ID";
    public static String APP_SECRET_KEY="YOUR_APP_SECRET_KEY";


}
