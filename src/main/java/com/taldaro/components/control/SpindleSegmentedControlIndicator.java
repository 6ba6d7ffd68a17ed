package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The sliding mark behind the checked segment of a SpindleSegmentedControlGroup; the group moves
 * and resizes it.
 */
public class SpindleSegmentedControlIndicator extends View {

  public SpindleSegmentedControlIndicator(@NonNull Context context) {
    super(context);
  }

  public SpindleSegmentedControlIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
