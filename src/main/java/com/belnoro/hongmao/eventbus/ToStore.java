/*
 * Carries one int, and the no-argument constructor leaves PRODUCT at its default 0.
 */
package com.belnoro.hongmao.eventbus;

//控制跳转商店回调
public class ToStore {
    public int PRODUCT;
    public ToStore(){}
    public ToStore(int PRODUCT){
        this.PRODUCT=PRODUCT;
    }
}
