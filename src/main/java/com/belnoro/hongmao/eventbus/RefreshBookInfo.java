/*
 * Carries one public flag, and the no-argument constructor leaves isSave at its default false.
 */
package com.belnoro.hongmao.eventbus;

public class RefreshBookInfo {

    public boolean isSave;

    public RefreshBookInfo(boolean mIsSave){
        isSave = mIsSave;
    }

    public RefreshBookInfo() {
    }

}
