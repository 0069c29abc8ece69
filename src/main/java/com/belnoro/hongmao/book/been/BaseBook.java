/*
 * Public fields hold a shelf book's id, name and cover.
 */
package com.belnoro.hongmao.book.been;

/**
 * A book as the shelf lists it.
 */
public class BaseBook {
    public String book_id;
    public String name;
    public String cover;
}
