/*
 * Carries a book id plus either a progress string or a chapter id with a flag. Each constructor
 * fills only its own fields, so the other ones stay null or false.
 */
package com.belnoro.hongmao.eventbus;

public class RefreshTopbook {
    public String book_id;
    public String current_chapter_id;
    public String allPercent;
    public boolean flag;
    public RefreshTopbook(String book_id, String allPercent) {
        this.book_id = book_id;
        this.allPercent = allPercent;
    }
    public RefreshTopbook(String book_id,String current_chapter_id,boolean flag) {
        this.book_id = book_id;
        this.current_chapter_id=current_chapter_id;
        this.flag = flag;
    }
}
