package com.taldaro.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The component library's text view. Layouts and the helper/counter lines under inputs build on
 * it; its look comes from the usual TextView attributes.
 */
public class SpindleText extends AppCompatTextView {

  public SpindleText(@NonNull Context context) {
    super(context);
  }

  public SpindleText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SpindleText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
