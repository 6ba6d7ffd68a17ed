package com.taldaro.view;

/**
 * A view whose content can be pinch-zoomed.
 */
public interface ZoomableView {
    void setOnZoomListener(ZoomListener listener);

    float getCurrentScale();

    interface ZoomListener {
        void onZoomStart();

        void onZoomEnd();
    }
}
