/*
 * Keeps the activity, which subclasses use to inflate cells, and the list, held by reference.
 * Changes made to that list show once the adapter is notified of a data change.
 */
package com.belnoro.hongmao.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A BaseAdapter over a List<T>. A subclass only builds a cell: getView hands
 * getOwnView(position, item, convertView, parent) the item at that position; getItem is that item
 * and getItemId its position.
 */
public abstract class ReaderBaseAdapter<T> extends BaseAdapter {

    protected Activity activity;
    protected List<T> list;

    public ReaderBaseAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem still needs a real list that holds the position.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getOwnView(position, getItem(position), convertView, parent);
    }

    public abstract View getOwnView(int position, T item, View convertView, ViewGroup parent);
}
