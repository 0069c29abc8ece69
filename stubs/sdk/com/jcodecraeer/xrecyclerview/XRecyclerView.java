// Stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview): a plain RecyclerView,
// inflated from layouts; the app calls none of the library's own members.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no refresh header or load-more footer, unlike the library.
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
