/*
 * Empty marker type with no data, so receivers can only match on its class.
 */
package com.belnoro.hongmao.eventbus;

public class BuyLoginSuccess {
    public BuyLoginSuccess(){
    }
}
