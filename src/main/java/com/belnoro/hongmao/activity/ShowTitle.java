/*
 * Lets a screen be asked to set its title bar from a string.
 */
package com.belnoro.hongmao.activity;

public interface ShowTitle {
    void initTitleBarView(String title);
}
