/*
 * Pairs a hot_word string array with a list of SearchItem entries.
 */
package com.belnoro.hongmao.bean;

import java.util.List;

public class SerachItem {
    public String[] hot_word;
    public List<SearchItem> list;
}
