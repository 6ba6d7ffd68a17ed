/*
 * Counter text that shows the current length against a limit as count/limit, colored as an error
 * once the count passes the limit.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

import java.util.Locale;

public class SpindleTextAreaCounter extends SpindleText {
  private int count;
  private int characterLimit = NO_LIMIT;
  /**
   * Integer.MIN_VALUE marks no limit, so any real limit must be some other value.
   */
  private final static int NO_LIMIT = Integer.MIN_VALUE;

  public SpindleTextAreaCounter(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCharacterLimit(int characterLimit) {
    this.characterLimit = characterLimit;
  }

  public boolean hasLimit() {
    return characterLimit != NO_LIMIT;
  }

  public boolean isOverLimit() {
    // The count may equal the limit: with a limit of 10, 10 characters passes and 11 is over.
    return hasLimit() && count > characterLimit;
  }

  public void updateCount(String value) {
    count = value.length();
    super.setText(String.format(Locale.ENGLISH, "%d/%d", count, characterLimit));
    final int colorRes = isOverLimit() ? R.color.text_error : R.color.text_counter;
    setTextColor(ContextCompat.getColor(getContext(), colorRes));
  }

  public void reset() {
    updateCount("");
  }
}
