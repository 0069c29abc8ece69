/*
 * Carries one public boolean, set once by the constructor and readable by any receiver.
 */
package com.belnoro.hongmao.eventbus;

public class AllChooseCancle {
    public boolean aBoolean;
    public AllChooseCancle(boolean aBoolean){
        this.aBoolean=aBoolean;
    }
}
