/*
 * Field-less marker class, so a receiver can only match on its type.
 */
package com.belnoro.hongmao.eventbus;

/**
 * 用于控制发现页面的内容刷新
 */
public class RefreshDiscoveryFragment {
    public RefreshDiscoveryFragment(){}
}
