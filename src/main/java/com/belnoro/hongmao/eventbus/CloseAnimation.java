/*
 * Marker object with no fields or behavior, so only its type carries meaning.
 */
package com.belnoro.hongmao.eventbus;

/**
 * 用于动画关闭
 */
public class CloseAnimation {
    public CloseAnimation(){
    }
}
