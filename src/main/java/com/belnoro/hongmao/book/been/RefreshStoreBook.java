/*
 * Holds one public boolean, ISMAN, set by the constructor and writable afterwards.
 */
package com.belnoro.hongmao.book.been;

public class RefreshStoreBook {
    public boolean  ISMAN;

    public RefreshStoreBook(boolean ISMAN) {
        this.ISMAN = ISMAN;
    }
}
