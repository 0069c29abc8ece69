/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.belnoro.hongmao.adapter;

public class StoreComicAdapter {
}
