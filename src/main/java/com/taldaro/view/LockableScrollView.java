/*
 * Stops scrolling while any of three flags locks it: scrolling switched off, a child being
 * dragged, or drawing in progress. Each flag is set by callers on its own, so the view scrolls
 * again only after all three are cleared. While locked, touches are neither intercepted nor
 * handled, so they stay with the children.
 */
package com.taldaro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView whose scrolling can be switched off, and which leaves touches to its children while
 * one of them is dragged or drawn on.
 */
public class LockableScrollView extends ScrollView {
    private boolean scrollEnabled = true;
    private boolean childDragging;
    private boolean drawing;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setChildDragging(boolean dragging) {
        childDragging = dragging;
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    private boolean isLocked() {
        // Any single flag is enough to lock.
        return !scrollEnabled || childDragging || drawing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, super is not called, so the scroll view neither steals the gesture nor
        // tracks its movement.
        return !isLocked() && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so a touch that reaches the view while locked does
        // not scroll it.
        return !isLocked() && super.onTouchEvent(ev);
    }
}
