/*
 * Scales and pans all children together: a ScaleGestureDetector changes the scale within
 * ZoomLimits, single-finger moves while zoomed in shift the translation, and applyTransform clamps
 * the translation and writes both onto every child. Touches are taken from the children when two
 * fingers are down or the view is zoomed in; otherwise they reach the children. Switching zoom off
 * or calling resetZoom returns to scale 1 with no shift. A ZoomListener hears when a pinch starts
 * and ends.
 */
package com.taldaro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose children can be pinch-zoomed (between ZoomLimits.MIN_SCALE and MAX_SCALE) and,
 * while zoomed, dragged within their bounds.
 */
public class PinchZoomLayout extends FrameLayout implements ZoomableView, View.OnTouchListener {
    private final ScaleGestureDetector scaleDetector;
    private ZoomListener zoomListener;
    private boolean zoomEnabled = true;
    private float scale = ZoomLimits.MIN_SCALE;
    private float translateX;
    private float translateY;
    /**
     * Last pointer position; each move adds only the distance since the previous event.
     */
    private float lastX;
    private float lastY;
    /**
     * True only from a single-finger down until a second finger, lift or cancel.
     */
    private boolean dragging;

    public PinchZoomLayout(Context context) {
        this(context, null);
    }

    public PinchZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The listener is told even when zoom is off; the return value then decides
                // whether the pinch goes on.
                if (zoomListener != null) {
                    zoomListener.onZoomStart();
                }
                // Returning false makes the detector ignore the rest of the pinch, so scale stays
                // unchanged.
                return zoomEnabled;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies by the step's factor and clamps: scale 2.5 with a factor of 1.4 gives
                // 3.5, held at 3.
                scale = Math.max(ZoomLimits.MIN_SCALE,
                        Math.min(ZoomLimits.MAX_SCALE, scale * detector.getScaleFactor()));
                applyTransform();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (zoomListener != null) {
                    zoomListener.onZoomEnd();
                }
            }
        });
    }

    @Override
    public void setOnZoomListener(ZoomListener listener) {
        zoomListener = listener;
    }

    @Override
    public float getCurrentScale() {
        return scale;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        // Switching zoom off also undoes any current zoom and shift.
        if (!enabled) {
            resetZoom();
        }
    }

    public void resetZoom() {
        scale = ZoomLimits.MIN_SCALE;
        translateX = 0;
        translateY = 0;
        applyTransform();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers, or a drag while zoomed, belong to this layout.
        return zoomEnabled && (ev.getPointerCount() > 1 || scale > ZoomLimits.ZOOMED_SCALE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shares one handler with the OnTouchListener path, so both behave alike.
        return onTouch(this, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!zoomEnabled) {
            return false;
        }
        // The detector sees every event first, so isInProgress is current when a move is handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops panning so a pinch does not also drag; panning returns
                // only with a new first-finger down.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs one finger, no pinch in progress and a scale above 1.
                if (dragging && !scaleDetector.isInProgress() && scale > ZoomLimits.ZOOMED_SCALE) {
                    translateX += event.getX() - lastX;
                    translateY += event.getY() - lastY;
                    applyTransform();
                }
                // Updated even when not panning, so a pan starting after a pinch does not jump by
                // the distance moved meanwhile.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Every event is consumed while zoom is on, so the rest of the gesture keeps coming here.
        return true;
    }

    /** Scales the children about their centre and keeps the translation inside the zoomed bounds. */
    private void applyTransform() {
        // Scaling about the centre widens each side by half the extra size: width 1000 at scale 2
        // gives ±500. At scale 1 the bounds are 0, so any shift is pulled back to none.
        float maxX = getWidth() * (scale - 1) / 2f;
        float maxY = getHeight() * (scale - 1) / 2f;
        translateX = Math.max(-maxX, Math.min(maxX, translateX));
        translateY = Math.max(-maxY, Math.min(maxY, translateY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centre pivot keeps a scaled child centred where it was laid out.
            child.setPivotX(child.getWidth() / 2f);
            child.setPivotY(child.getHeight() / 2f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(translateX);
            child.setTranslationY(translateY);
        }
    }
}
