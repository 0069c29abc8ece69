/*
 * Callback receiving the position of a clicked item as an int.
 */
package com.belnoro.hongmao.banner.listener;

public interface OnItemClickListener {
    public void onItemClick(int position);
}
