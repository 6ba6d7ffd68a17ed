package com.taldaro.view;

/**
 * Zoom bounds of the page layouts. C_MAX_ZOOM is the scale a page is shown at when not zoomed.
 */
public final class ZoomController {
    public static final float C_MAX_ZOOM = ZoomLimits.MIN_SCALE;

    private ZoomController() {
    }

    public interface ZoomListener extends ZoomableView.ZoomListener {
    }
}
