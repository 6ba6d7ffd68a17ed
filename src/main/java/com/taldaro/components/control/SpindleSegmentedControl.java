package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One segment of a SpindleSegmentedControlGroup. The group sets its checked state once the
 * indicator has moved onto it.
 */
public class SpindleSegmentedControl extends AppCompatRadioButton {

  public SpindleSegmentedControl(@NonNull Context context) {
    super(context);
  }

  public SpindleSegmentedControl(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCheckedState(boolean checked) {
    setChecked(checked);
  }
}
