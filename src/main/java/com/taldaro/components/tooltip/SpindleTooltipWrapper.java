package com.taldaro.components.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame that holds a tooltip label (icon and title) in the spindle_tooltip_label layout.
 */
public class SpindleTooltipWrapper extends FrameLayout {

  public SpindleTooltipWrapper(@NonNull Context context) {
    super(context);
  }

  public SpindleTooltipWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
