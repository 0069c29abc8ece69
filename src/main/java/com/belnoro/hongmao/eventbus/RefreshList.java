/*
 * Carries a list of BaseBook objects, and the constructor stores the given reference as is,
 * without copying.
 */
package com.belnoro.hongmao.eventbus;

import com.belnoro.hongmao.book.been.BaseBook;

import java.util.List;

public class RefreshList {
    public List<BaseBook> baseBooks;
    public RefreshList(List<BaseBook> baseBookList) {
        this.baseBooks=baseBookList;
    }
}
