/*
 * Empty marker class with no fields, so receivers match on its type alone.
 */
package com.belnoro.hongmao.eventbus;

public class ExchangePosition {
    public ExchangePosition(){
    }
}
