package com.taldaro.components;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The component library's text link (the register screen's back and terms links): a SpindleText
 * drawn underlined, so it reads as something to tap.
 */
public class SpindleLink extends SpindleText {

  public SpindleLink(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }
}
