package com.taldaro.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * NumberPicker wheel used by the picker dialogs. Its values never wrap around, and its range is set
 * in one call.
 */
public class SpindleNumberPicker extends NumberPicker {

    public SpindleNumberPicker(Context context) {
        this(context, null);
    }

    public SpindleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Sets both ends of the range. The minimum is set first when the range moves down and the
     * maximum first when it moves up, so the picker never sees a minimum above its maximum.
     */
    public void setRange(int min, int max) {
        if (min > getMaxValue()) {
            setMaxValue(max);
            setMinValue(min);
        } else {
            setMinValue(min);
            setMaxValue(max);
        }
        setWrapSelectorWheel(false);
    }
}
