/*
 * SwitchCompat subclass that adds no behaviour of its own. Its three constructors pass straight to
 * SwitchCompat, so it can be built in code or inflated from a layout, with or without a default
 * style attribute.
 */
package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The component library's on/off switch.
 */
public class SpindleSwitch extends SwitchCompat {

  public SpindleSwitch(@NonNull Context context) {
    super(context);
  }

  public SpindleSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SpindleSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
