package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The component library's check box; layouts place it and callers read or listen to its checked
 * state.
 */
public class SpindleCheckBox extends AppCompatCheckBox {

  public SpindleCheckBox(@NonNull Context context) {
    super(context);
  }

  public SpindleCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SpindleCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
