package com.taldaro.utils;

import android.content.Context;

import androidx.annotation.DimenRes;

/**
 * Reads dimension resources.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * The dimension in whole pixels, rounded as {@code getDimensionPixelSize} does (a non-zero
     * size is at least one pixel).
     */
    public static int getPixelSize(Context context, @DimenRes int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
