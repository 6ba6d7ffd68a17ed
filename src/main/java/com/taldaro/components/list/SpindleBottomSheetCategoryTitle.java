package com.taldaro.components.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.SpindleText;

/**
 * Title line of a category in a bottom sheet.
 */
public class SpindleBottomSheetCategoryTitle extends SpindleText {

  public SpindleBottomSheetCategoryTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
