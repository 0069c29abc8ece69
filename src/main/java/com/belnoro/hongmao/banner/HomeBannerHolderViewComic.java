/*
 * Banner page holder that inflates one store-entrance layout per page and loads a BannerItemStore
 * image into its rounded image view through Glide. createView must run before UpdateUI, because
 * createView stores the Activity and image view that UpdateUI then uses.
 */
package com.belnoro.hongmao.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.belnoro.hongmao.R;
import com.belnoro.hongmao.banner.holder.Holder;
import com.belnoro.hongmao.bean.BannerItemStore;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeBannerHolderViewComic implements Holder<BannerItemStore> {

    Activity activity;
    private RoundedImageView item_store_entrance_comic_img;

    int width;
    int height;
    int width2;
    @Override
    public View createView(Context context, int position) {
        // The cast throws ClassCastException unless the context passed in is an Activity.
        activity = (Activity)context;
        // With a null parent, the layout root's layout_ params are not resolved against any
        // container at inflation time.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_store_entrance_comic, null, false);
        item_store_entrance_comic_img = inflate.findViewById(R.id.item_store_entrance_comic_img);
        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItemStore data) {
        // Color.parseColor throws on a missing or unrecognised color string; the image loads all the
        // same.
        try {
            int[] gradientColors2 = new int[]{0xe6ffffff, Color.parseColor(data.color)};
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        Glide.with(activity).load(data.getImage()).into(item_store_entrance_comic_img);
    }
}
