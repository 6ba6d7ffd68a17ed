/*
 * Helper line under an input that shows an info, error or success message by setting its text,
 * color and visibility together.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public class SpindleHelperText extends SpindleText {
  public SpindleHelperText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setErrorMessage(String message) {
    // An empty or null error message is ignored, so the previous text, color and visibility stay.
    if (TextUtils.isEmpty(message)) {
      return;
    }

    setVisibility(VISIBLE);
    setText(message);
    setTextColor(ContextCompat.getColor(getContext(), R.color.text_error));
  }

  public void setInfoMessage(String message) {
    setText(message);
    setTextColor(ContextCompat.getColor(getContext(), R.color.text_info));
    // Unlike the error and success setters, an empty info message is still applied, and it hides
    // the view.
    setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
  }

  public void setSuccessMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }

    setVisibility(VISIBLE);
    setText(message);
    setTextColor(ContextCompat.getColor(getContext(), R.color.text_success));
  }

  public void clearMessage() {
    setVisibility(GONE);
    setText(null);
    setTextColor(ContextCompat.getColor(getContext(), R.color.text_info));
  }
}
