/*
 * Process-wide LruCache of bitmaps keyed by integer, holding up to MAX_SIZE entries, which
 * PageRenderer uses for page thumbnails.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class SmallBitmapCache extends LruCache<Integer, Bitmap> {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built cache to
     * other threads.
     */
    private static volatile SmallBitmapCache instance;
    private static final int MAX_SIZE = 10;

    private SmallBitmapCache(int maxEntries) {
        super(maxEntries);
    }

    public static SmallBitmapCache getInstance(Context context) {
        if (instance == null) {
            synchronized (SmallBitmapCache.class) {
                if (instance == null) {
                    instance = new SmallBitmapCache(MAX_SIZE);
                }
            }
        }
        return instance;
    }

    /**
     * Although it is an instance method, it empties and drops the shared cache. A holder of the
     * old reference keeps that emptied cache, while getInstance builds a new one.
     */
    public void releaseInstance() {
        synchronized (SmallBitmapCache.class) {
            if (instance != null) {
                instance.evictAll();
                instance = null;
            }
        }
        System.gc();
    }
}
