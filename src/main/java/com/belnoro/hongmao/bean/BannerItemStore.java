/*
 * A plain holder filled from a banner array; image and content also have getters, while color is
 * read only through its public field.
 */
package com.belnoro.hongmao.bean;

/**
 * One banner item as the server sends it: the picture, its background color (a #RRGGBB string)
 * and content, the id of the book it opens. The fields are public because
 * HomeBannerHolderViewComic reads color directly.
 */
public class BannerItemStore {

    public String image;
    public String color;
    public String content;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
