package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no behaviour beyond BaseLayer's page tracking and clearing.
 */
public class HoverLayer extends BaseLayer {

    public HoverLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
