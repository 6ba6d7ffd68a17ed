package com.taldaro.components.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The thin line under a header; its colour and height come from the layout.
 */
public class SpindleHeaderDivider extends View {

  public SpindleHeaderDivider(@NonNull Context context) {
    super(context);
  }

  public SpindleHeaderDivider(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SpindleHeaderDivider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
