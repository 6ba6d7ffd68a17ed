package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pinch-zoom layout of the book pages. The "sink" (the bottom panel pulled up under a page) hides
 * the page while it is shown, and zooming is switched off then.
 */
public class PinchPageLayout extends PinchZoomLayout {
    private boolean sinkVisible;

    public PinchPageLayout(Context context) {
        super(context);
    }

    public PinchPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSinkVisible(boolean visible) {
        sinkVisible = visible;
        if (visible) {
            resetZoom();
        }
    }

    public boolean isSinkVisible() {
        return sinkVisible;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sinkVisible) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (sinkVisible) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
