package com.taldaro.view;

/**
 * Zoom bounds of the page layouts. UNZOOMED_SCALE is the scale a page is shown at when not zoomed.
 */
public final class ZoomController {
    public static final float UNZOOMED_SCALE = ZoomLimits.MIN_SCALE;

    private ZoomController() {
    }

    public interface ZoomListener extends ZoomableView.ZoomListener {
    }
}
