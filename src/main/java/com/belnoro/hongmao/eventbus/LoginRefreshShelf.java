/*
 * Field-less marker type whose class is the whole message it carries.
 */
package com.belnoro.hongmao.eventbus;

public class LoginRefreshShelf {
    public LoginRefreshShelf(){
    }
}
