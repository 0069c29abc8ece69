/*
 * Bean tree: RandomBook wraps a BookEntity, an is_collect int, an untyped comment list and a list
 * of LabelEntity groups, each group listing ListEntity items. Each class shown is a plain bean
 * with one setter and one getter per field and no logic, so unset ints read 0, booleans false, and
 * strings and lists null. All nested classes are non-static inner classes, so each instance is
 * tied to an enclosing instance; from outside, construction needs that instance, e.g.
 * randomBook.new BookEntity(). Getters hand back the stored lists themselves, so callers that
 * mutate them change this object.
 */
package com.belnoro.hongmao.bean;

import java.util.List;

public class RandomBook {

    /**
     * An int flag, 0 when unset; no valid range is enforced here.
     */
    private int is_collect;
    /**
     * Null until setBook runs, so chains like getBook().getName() need a null check.
     */
    private BookEntity book;
    /**
     * Wildcard type: elements come back only as Object, and nothing except null can be added
     * through this reference.
     */
    private List<?> comment;
    /**
     * Each LabelEntity is a group holding its own ListEntity list.
     */
    private List<LabelEntity> label;

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setBook(BookEntity book) {
        this.book = book;
    }

    /**
     * Accepts a list of any element type; the reference is stored, not copied.
     */
    public void setComment(List<?> comment) {
        this.comment = comment;
    }

    public void setLabel(List<LabelEntity> label) {
        this.label = label;
    }

    /**
     * Returns 0 when is_collect was never set, indistinguishable from an explicit 0.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public BookEntity getBook() {
        return book;
    }

    public List<?> getComment() {
        return comment;
    }

    public List<LabelEntity> getLabel() {
        return label;
    }

    /**
     * Inner class: each BookEntity keeps a hidden reference to the RandomBook instance that
     * created it.
     */
    public class BookEntity {

        private String author;
        /**
         * An int here, whereas Recommend.RecommendProduc keeps book_id as a String; converting
         * between the two needs parsing.
         */
        private int book_id;
        private int chapter_price;
        private String cover;
        private String description;
        private String display_label;
        /**
         * finished (String) and is_finished (int) are stored and set separately; nothing here
         * keeps them consistent.
         */
        private String finished;
        private String flag;
        /**
         * hot_num, total_comment, total_favors and total_words are Strings while views and
         * total_chapter are ints, so numeric use of the String ones needs parsing first, which
         * throws NumberFormatException on non-numeric text.
         */
        private String hot_num;
        private int is_finished;
        private int is_vip;
        private String last_chapter;
        private String last_chapter_time;
        private String name;
        /**
         * property and tag stay null unless set, so iterate them only after a null check.
         */
        private List<String> property;
        /**
         * Resolves to BookEntity.TagEntity, a different type from ListEntity.TagEntity despite
         * identical fields; a list of one cannot be assigned to the other.
         */
        private List<TagEntity> tag;
        private int total_chapter;
        private String total_comment;
        private String total_favors;
        private String total_words;
        private int views;
        private int is_baoyue;
        private int words_price;

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public void setChapter_price(int chapter_price) {
            this.chapter_price = chapter_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplay_label(String display_label) {
            this.display_label = display_label;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }

        public void setIs_finished(int is_finished) {
            this.is_finished = is_finished;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLast_chapter(String last_chapter) {
            this.last_chapter = last_chapter;
        }

        public void setLast_chapter_time(String last_chapter_time) {
            this.last_chapter_time = last_chapter_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through getProperty.
         */
        public void setProperty(List<String> property) {
            this.property = property;
        }

        public void setTag(List<TagEntity> tag) {
            this.tag = tag;
        }

        public void setTotal_chapter(int total_chapter) {
            this.total_chapter = total_chapter;
        }

        public void setTotal_comment(String total_comment) {
            this.total_comment = total_comment;
        }

        public void setTotal_favors(String total_favors) {
            this.total_favors = total_favors;
        }

        public void setTotal_words(String total_words) {
            this.total_words = total_words;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public void setIs_baoyue(int is_baoyue) {
            this.is_baoyue = is_baoyue;
        }

        public void setWords_price(int words_price) {
            this.words_price = words_price;
        }

        public String getAuthor() {
            return author;
        }

        public int getBook_id() {
            return book_id;
        }

        public int getChapter_price() {
            return chapter_price;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplay_label() {
            return display_label;
        }

        public String getFinished() {
            return finished;
        }

        public String getFlag() {
            return flag;
        }

        public String getHot_num() {
            return hot_num;
        }

        public int getIs_finished() {
            return is_finished;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getLast_chapter() {
            return last_chapter;
        }

        public String getLast_chapter_time() {
            return last_chapter_time;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list directly, or null when never set.
         */
        public List<String> getProperty() {
            return property;
        }

        public List<TagEntity> getTag() {
            return tag;
        }

        public int getTotal_chapter() {
            return total_chapter;
        }

        public String getTotal_comment() {
            return total_comment;
        }

        public String getTotal_favors() {
            return total_favors;
        }

        public String getTotal_words() {
            return total_words;
        }

        public int getViews() {
            return views;
        }

        public int getIs_baoyue() {
            return is_baoyue;
        }

        public int getWords_price() {
            return words_price;
        }

        /**
         * Pair of tab text and color string, both null until set; being an inner class, it needs a
         * BookEntity instance to be created.
         */
        public class TagEntity {

            private String tab;
            private String color;

            public void setTab(String tab) {
                this.tab = tab;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTab() {
                return tab;
            }

            /**
             * The color string is stored unvalidated; any text is accepted.
             */
            public String getColor() {
                return color;
            }
        }
    }

    /**
     * One group: a label, recommend_id, style, two boolean flags, a total and a ListEntity list.
     */
    public class LabelEntity {

        private String label;
        private int recommend_id;
        /**
         * A raw int with no constants or range defined here; unset it reads 0.
         */
        private int style;
        private List<ListEntity> list;
        /**
         * can_refresh and can_more default to false when unset; their getters use the is prefix of
         * boolean JavaBean properties, giving isCan_refresh and isCan_more.
         */
        private boolean can_refresh;
        /**
         * Independent of list.size(); nothing here ties the two, so the list may hold fewer or
         * more entries than total says.
         */
        private int total;
        private boolean can_more;

        public void setCan_refresh(boolean can_refresh) {
            this.can_refresh = can_refresh;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCan_more(boolean can_more) {
            this.can_more = can_more;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public boolean isCan_refresh() {
            return can_refresh;
        }

        public int getTotal() {
            return total;
        }

        public boolean isCan_more() {
            return can_more;
        }

        public int getRecommend_id() {
            return recommend_id;
        }

        public int getStyle() {
            return style;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Returned directly; a null list means setList was never called.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of LabelEntity, so each instance refers to a LabelEntity, which in turn
         * refers to a RandomBook.
         */
        public class ListEntity {

            /**
             * Carries a subset of BookEntity's fields: the same ids, text, flags and lists, but no
             * prices, display_label, hot_num, last_chapter fields, total_comment, total_favors or
             * total_words.
             */
            private int book_id;
            private String name;
            private String author;
            private String finished;
            private String flag;
            private String description;
            private String cover;
            private int total_chapter;
            private int is_finished;
            private int is_vip;
            private int views;
            private int is_baoyue;
            private List<String> property;
            /**
             * TagEntity here means ListEntity.TagEntity, the nearest enclosing declaration, not
             * BookEntity.TagEntity.
             */
            private List<TagEntity> tag;

            public void setIs_baoyue(int is_baoyue) {
                this.is_baoyue = is_baoyue;
            }

            public void setBook_id(int book_id) {
                this.book_id = book_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setFinished(String finished) {
                this.finished = finished;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setTotal_chapter(int total_chapter) {
                this.total_chapter = total_chapter;
            }

            public void setIs_finished(int is_finished) {
                this.is_finished = is_finished;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public int getIs_baoyue() {
                return is_baoyue;
            }

            public void setProperty(List<String> property) {
                this.property = property;
            }

            /**
             * Stores the given list reference; its items must be ListEntity.TagEntity instances,
             * built as listEntity.new TagEntity().
             */
            public void setTag(List<TagEntity> tag) {
                this.tag = tag;
            }

            public int getBook_id() {
                return book_id;
            }

            public String getName() {
                return name;
            }

            public String getAuthor() {
                return author;
            }

            public String getFinished() {
                return finished;
            }

            public String getFlag() {
                return flag;
            }

            public String getDescription() {
                return description;
            }

            public String getCover() {
                return cover;
            }

            public int getTotal_chapter() {
                return total_chapter;
            }

            public int getIs_finished() {
                return is_finished;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getViews() {
                return views;
            }

            public List<String> getProperty() {
                return property;
            }

            public List<TagEntity> getTag() {
                return tag;
            }

            /**
             * Same two String fields as BookEntity.TagEntity but a separate type; converting
             * between them means copying tab and color field by field.
             */
            public class TagEntity {

                private String tab;
                private String color;

                public void setTab(String tab) {
                    this.tab = tab;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getTab() {
                    return tab;
                }

                public String getColor() {
                    return color;
                }
            }
        }
    }
}
