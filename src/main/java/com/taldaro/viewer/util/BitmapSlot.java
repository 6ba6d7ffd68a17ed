package com.taldaro.viewer.util;

import android.graphics.Bitmap;

/**
 * One cached page bitmap with the index of the page it belongs to (PageIconRenderer). A pageIndex
 * of -1 marks the slot empty.
 */
class BitmapSlot {
    Bitmap bitmap;
    int pageIndex = -1;
}
