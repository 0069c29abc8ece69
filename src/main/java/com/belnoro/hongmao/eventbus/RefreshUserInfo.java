/*
 * Holds one UserInfoItem in the public field UserInfo, set by the constructor as given.
 */
package com.belnoro.hongmao.eventbus;

import com.belnoro.hongmao.bean.UserInfoItem;

public class RefreshUserInfo {
   public UserInfoItem UserInfo;

    public RefreshUserInfo(UserInfoItem userInfo) {
        UserInfo = userInfo;
    }
}
