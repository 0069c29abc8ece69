// Stand-in for the Umeng share SDK's UMImage: an image (by URL) to share, with a thumbnail; no
// share client is here, so neither is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }
}
