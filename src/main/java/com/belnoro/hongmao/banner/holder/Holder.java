/*
 * Two-step page view contract: createView builds a view, then UpdateUI binds data item T to it.
 */
package com.belnoro.hongmao.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context, int position);

    void UpdateUI(Context context, int position, T data);
}
