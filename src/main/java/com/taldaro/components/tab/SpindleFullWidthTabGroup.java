/*
 * A radio group that, once its children are inflated, sets its weight sum to the child count, so
 * children with weight 1 share the width equally.
 */
package com.taldaro.components.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

public class SpindleFullWidthTabGroup extends RadioGroup {
    public SpindleFullWidthTabGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setWeightSum(getChildCount());
    }
}
