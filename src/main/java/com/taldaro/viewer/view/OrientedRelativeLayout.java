/*
 * Base layout that holds an orientation value and an initialized flag. initialize sets both.
 * clearInitialized, markUninitialized and resetState only reset the flag. Orientation starts at 1
 * and keeps its last value after the flag is cleared.
 */
package com.taldaro.viewer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class OrientedRelativeLayout extends RelativeLayout {

    private int orientation = 1;
    private boolean initialized = false;

    public OrientedRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearInitialized() {
        initialized = false;
    }

    public void resetState(final boolean initialized) {
        clearInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(final int orientation) {
        initialized = true;
        this.orientation = orientation;
    }

    public void markUninitialized() {
        this.initialized = false;
    }

    public int getOrientation() {
        return orientation;
    }
}
