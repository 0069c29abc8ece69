/*
 * An empty marker object with no fields, so its type alone is the message.
 */
package com.belnoro.hongmao.eventbus;

/**
 * 用于完成添加之后刷新书架
 */
public class BackAddBookToShelf {
    public BackAddBookToShelf() {
    }

}
