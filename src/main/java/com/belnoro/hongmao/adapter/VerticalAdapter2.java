/*
 * Builds book cells through ReaderBaseAdapter. Orientation, cover size and which details are
 * visible are fixed once, when a cell is first inflated. Every bind then loads the cover and sets
 * the texts.
 */
package com.belnoro.hongmao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnoro.hongmao.R;
import com.belnoro.hongmao.book.been.StroreBookcLable2;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Book cells for the store's grids, the cover (width x height px, loaded with Glide) with the
 * book's name. With horizontal false the name sits under the cover (one book per column); with
 * horizontal true the cell is a row, the cover on the left and the name, author and description
 * beside it (one book per row).
 */
public class VerticalAdapter2 extends ReaderBaseAdapter<StroreBookcLable2.Book> {

    /**
     * Cover size in pixels, written into the cover's layout params.
     */
    private final int width;
    private final int height;
    /**
     * Chooses between the two cell forms described above; it is the same for every cell of one
     * adapter.
     */
    private final boolean horizontal;

    public VerticalAdapter2(Activity activity, List<StroreBookcLable2.Book> list, int width, int height, boolean horizontal) {
        super(activity, list);
        this.width = width;
        this.height = height;
        this.horizontal = horizontal;
    }

    @Override
    public View getOwnView(int position, StroreBookcLable2.Book book, View convertView, ViewGroup parent) {
        // Orientation, cover size and detail visibility depend only on constructor values, so they
        // are set once per inflated cell and kept when it is recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vertical_book, parent, false);
            ((LinearLayout) convertView).setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            ImageView cover = convertView.findViewById(R.id.item_vertical_book_cover);
            ViewGroup.LayoutParams params = cover.getLayoutParams();
            params.width = width;
            params.height = height;
            cover.setLayoutParams(params);
            // GONE rather than INVISIBLE, so in vertical cells author and description take no
            // space.
            int detailsVisibility = horizontal ? View.VISIBLE : View.GONE;
            convertView.findViewById(R.id.item_vertical_book_author).setVisibility(detailsVisibility);
            convertView.findViewById(R.id.item_vertical_book_description).setVisibility(detailsVisibility);
        }
        ImageView cover = convertView.findViewById(R.id.item_vertical_book_cover);
        // The cover is loaded on every bind, so a recycled cell shows the new book's cover.
        Glide.with(activity).load(book.getCover()).into(cover);
        ((TextView) convertView.findViewById(R.id.item_vertical_book_name)).setText(book.getName());
        // Vertical cells hide the details, so their texts are not set.
        if (horizontal) {
            ((TextView) convertView.findViewById(R.id.item_vertical_book_author)).setText(book.getAuthor());
            ((TextView) convertView.findViewById(R.id.item_vertical_book_description)).setText(book.getDescription());
        }
        return convertView;
    }
}
