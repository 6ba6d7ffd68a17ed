package com.taldaro.viewer.main.curl;

import android.content.Context;
import android.graphics.Bitmap;

import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.PageRenderer;

/** Gives the curl view the bitmap of each page, taken from the page renderer. */
public class PageProvider {

    private final PageRenderer renderer;

    public PageProvider(Context context) {
        renderer = PageRenderer.getInstance(context);
    }

    public int getPageCount() {
        return ViewerConfig.pageCount;
    }

    /** The full page image, or its thumbnail-sized image when the page cannot be loaded; may be null. */
    public Bitmap getPage(int index) {
        if (index < 0 || index >= getPageCount()) {
            return null;
        }
        Bitmap bitmap = renderer.loadPage(index);
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = renderer.getPageImage(index);
        }
        return bitmap;
    }
}
