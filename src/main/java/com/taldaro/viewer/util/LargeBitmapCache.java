/*
 * Keeps one process-wide LruCache of bitmaps keyed by integer. It is built lazily with MAX_SIZE
 * entries, and releaseInstance empties and drops it.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class LargeBitmapCache extends LruCache<Integer, Bitmap> {
    private static LargeBitmapCache instance;
    /**
     * LruCache counts each entry as 1 unless sizeOf is overridden, so this limits the number of
     * bitmaps, not their bytes.
     */
    private static final int MAX_SIZE = 100;

    private LargeBitmapCache(int maxEntries) {
        super(maxEntries);
    }

    public static LargeBitmapCache getInstance(Context context) {
        if (instance == null) {
            synchronized (LargeBitmapCache.class) {
                if (instance == null) {
                    instance = new LargeBitmapCache(MAX_SIZE);
                }
            }
        }
        return instance;
    }

    /**
     * evictAll runs entryRemoved for each entry, and the next getInstance creates a fresh empty
     * cache.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.evictAll();
            instance = null;
        }
        System.gc();
    }
}
