/*
 * Subtype of UserInfoItem that declares no members of its own.
 */
package com.belnoro.hongmao.bean;

public class LoginInfo extends UserInfoItem {
}
