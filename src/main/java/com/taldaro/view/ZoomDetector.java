package com.taldaro.view;

/**
 * Zoom callbacks of a page layout.
 */
public final class ZoomDetector {
    private ZoomDetector() {
    }

    public interface ZoomListener extends ZoomableView.ZoomListener {
    }
}
