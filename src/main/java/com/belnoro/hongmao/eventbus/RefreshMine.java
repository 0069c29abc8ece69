/*
 * Wraps one UserInfoItem reference, stored as given with no copy or null check.
 */
package com.belnoro.hongmao.eventbus;

import com.belnoro.hongmao.bean.UserInfoItem;

public class RefreshMine {
    public UserInfoItem userInfoItem;

    public RefreshMine(UserInfoItem userInfoItem) {
        this.userInfoItem = userInfoItem;
    }
}
