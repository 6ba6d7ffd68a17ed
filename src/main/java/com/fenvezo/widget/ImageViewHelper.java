package com.fenvezo.widget;

import android.widget.ImageView;

/** Helpers for the image views that show page bitmaps. */
public class ImageViewHelper {

    /**
     * Lets go of the view's image so the page bitmap can be collected. The bitmap itself is not
     * recycled: the page cache may still hand it to another view.
     */
    public static void release(ImageView view) {
        if (view == null) {
            return;
        }
        view.setImageDrawable(null);
    }
}
