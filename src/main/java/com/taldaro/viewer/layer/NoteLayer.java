package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Layer of one page that holds that page's notes. Bound to a page through setPageIndex, emptied
 * through clearViews, as the other page layers.
 */
public class NoteLayer extends BaseLayer {

    public NoteLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
