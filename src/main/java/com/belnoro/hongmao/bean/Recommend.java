/*
 * Holds two lists, book and comic, sharing one inner item type; isChoose is a mutable per-item
 * flag, false by default.
 */
package com.belnoro.hongmao.bean;

import java.util.List;

public class Recommend {

    public List<RecommendProduc> book;
    public List<RecommendProduc> comic;
    public class RecommendProduc{
        public String book_id;
        public String comic_id;
        public String name;
        public String cover;
        public String description;
        public int total_chapter;
        public boolean isChoose;
    }
}
