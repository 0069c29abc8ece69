/*
 * Fills entrance grid cells with an item's icon and label through ReaderBaseAdapter, inflating a
 * cell only when no recycled one is given.
 */
package com.belnoro.hongmao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.bean.EntranceItem;

import java.util.List;

/**
 * The store's entrance grid: each cell shows its item's icon over its name. count caps how many
 * cells are shown.
 */
public class EntranceAdapter extends ReaderBaseAdapter<EntranceItem> {

    private final int count;

    public EntranceAdapter(Activity activity, List<EntranceItem> list, int count) {
        super(activity, list);
        this.count = count;
    }

    @Override
    public int getCount() {
        // Caps the shown cells. A list of 10 with count 8 shows 8, a list of 5 shows all 5, and a
        // count of 0 shows none.
        return Math.min(count, super.getCount());
    }

    @Override
    public View getOwnView(int position, EntranceItem item, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_entrance, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.item_entrance_img);
        TextView name = convertView.findViewById(R.id.item_entrance_name);
        // getResId must be a drawable resource id. Both fields are set on every bind, because a
        // recycled cell still holds another item's icon and name.
        img.setImageResource(item.getResId());
        name.setText(item.getName());
        return convertView;
    }
}
