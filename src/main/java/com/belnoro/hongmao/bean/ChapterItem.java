/*
 * Public fields and no methods, so code fills and reads it directly; chapter ids are held as
 * strings.
 */
package com.belnoro.hongmao.bean;

/**
 * A chapter as /chapter/text answers it (and as it is kept on disk). A locked chapter has
 * is_preview 1 and no content; next_chapter and last_chapter are "0" at the book's ends.
 */
public class ChapterItem {
    public String chapter_id;
    public String title;
    public String content;
    public String book_name;
    public int is_preview;
    public int price;
    public int remain;
    public String next_chapter;
    public String last_chapter;
}
