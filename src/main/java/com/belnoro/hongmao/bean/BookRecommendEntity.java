/*
 * An outer object that wraps a single Book. Book's fields are private with getters and no setters,
 * so code only reads them. The book is identified by book_id, and the chapter to resume at by
 * chapter_id and chapter_index.
 */
package com.belnoro.hongmao.bean;

/**
 * The last book read, offered again on start.
 */
public class BookRecommendEntity {
    private Book book;

    public Book getBook() {
        return book;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    /**
     * Holds the book's id, name and cover, and the chapter to resume at, by id and index.
     */
    public static class Book {
        private String book_id;
        private String chapter_id;
        private String name;
        private String cover;
        private int chapter_index;

        public String getBook_id() {
            return book_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public int getChapter_index() {
            return chapter_index;
        }
    }
}
