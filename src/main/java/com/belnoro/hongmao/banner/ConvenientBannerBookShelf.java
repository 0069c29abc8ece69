/*
 * Adds nothing to ConvenientBanner; the two constructors only forward to it, and the second lets
 * layouts create it with attributes.
 */
package com.belnoro.hongmao.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paging banner of the shelf page; it behaves as ConvenientBanner (fill it with
 * ConvenientBanner.initbanner).
 */
public class ConvenientBannerBookShelf<T> extends ConvenientBanner<T> {

    public ConvenientBannerBookShelf(Context context) {
        super(context);
    }

    public ConvenientBannerBookShelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
