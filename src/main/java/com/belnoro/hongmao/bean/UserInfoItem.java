/*
 * Holds a user's profile and balances in private fields that only getters expose; with no setters
 * or constructor, an instance carries only what is written into its fields directly.
 */
package com.belnoro.hongmao.bean;

/**
 * The user as /user/center answers it.
 */
public class UserInfoItem {
    private int uid;
    private String nickname;
    private String avatar;
    private int gender;
    private String mobile;
    private int goldRemain;
    private int silverRemain;
    /**
     * Kept as an int, not a boolean, and getIs_vip returns it unchanged.
     */
    private int is_vip;
    private String user_token;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGoldRemain() {
        return goldRemain;
    }

    public int getSilverRemain() {
        return silverRemain;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getUser_token() {
        return user_token;
    }
}
