/*
 * Stops paging while any of three flags locks it: paging switched off, a child being dragged, or
 * drawing in progress. Each flag is set by callers on its own, so the pager turns pages again only
 * after all three are cleared. While locked, touches are neither intercepted nor handled, so they
 * stay with the pages.
 */
package com.taldaro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose paging can be switched off, and which leaves touches to its pages while a child
 * is dragged or drawn on.
 */
public class LockableViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    private boolean childDragging;
    private boolean drawing;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setChildDragging(boolean dragging) {
        childDragging = dragging;
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    private boolean isLocked() {
        // Any single flag is enough to lock.
        return !pagingEnabled || childDragging || drawing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, super is not called, so the pager neither takes the swipe from the page nor
        // tracks its movement.
        return !isLocked() && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so a swipe that reaches the pager while locked
        // turns no page.
        return !isLocked() && super.onTouchEvent(ev);
    }
}
