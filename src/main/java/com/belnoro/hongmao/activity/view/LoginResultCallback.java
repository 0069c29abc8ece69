/*
 * Single-method callback that receives an access token string as its result.
 */
package com.belnoro.hongmao.activity.view;

public interface LoginResultCallback {
    public void getResult(String accessToken);
}
