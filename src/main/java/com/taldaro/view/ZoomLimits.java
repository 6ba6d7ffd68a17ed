package com.taldaro.view;

/**
 * Scale bounds of pinch zooming. A scale above ZOOMED_SCALE counts as zoomed in.
 */
public final class ZoomLimits {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;
    public static final float ZOOMED_SCALE = MIN_SCALE;

    private ZoomLimits() {
    }
}
