package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The component library's slider: a seek bar whose progress and max the players drive.
 */
public class SpindleSlider extends AppCompatSeekBar {

  public SpindleSlider(@NonNull Context context) {
    super(context);
  }

  public SpindleSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SpindleSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
