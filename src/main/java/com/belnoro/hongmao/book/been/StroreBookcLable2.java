/*
 * Describes one store label and its books; the label's own fields are public, while Book keeps its
 * fields private behind getters.
 */
package com.belnoro.hongmao.book.been;

import java.util.List;

/**
 * One store label: its name, display style (1 to 4), whether it offers "more" and "refresh", its
 * ad type and its books.
 */
public class StroreBookcLable2 {
    public String label;
    public int style;
    public String recommend_id;
    public boolean can_more;
    public boolean can_refresh;
    public int ad_type;
    public List<Book> list;

    /**
     * DiscoveryBookFragment builds lists of Book with Gson, which fills these private fields
     * directly, so the class has only getters.
     */
    public static class Book {
        private String book_id;
        private String name;
        private String cover;
        private String author;
        private String description;

        public String getBook_id() {
            return book_id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }
    }
}
