/*
 * Plain bean pairing a message string, a LoginInfo user and an int bindStatus, each with a getter
 * and setter.
 */
package com.belnoro.hongmao.bean;

public class LoginInfoNew {

    private String message;
    private LoginInfo user;
    /**
     * Reads 0 until set; no meaning for its values is defined here.
     */
    private int bindStatus;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser(LoginInfo user) {
        this.user = user;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getMessage() {
        return message;
    }

    public LoginInfo getUser() {
        return user;
    }

    public int getBindStatus() {
        return bindStatus;
    }
}
