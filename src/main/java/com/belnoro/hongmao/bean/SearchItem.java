/*
 * Public fields carry one search hit: its book id, name, cover, author and description.
 */
package com.belnoro.hongmao.bean;

/**
 * One book of a search answer.
 */
public class SearchItem {
    public String book_id;
    public String name;
    public String cover;
    public String author;
    public String description;
}
