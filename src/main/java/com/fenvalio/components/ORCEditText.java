/*
 * Edit text that reads a required flag from its styled attributes; when the flag is set, it marks
 * its hint with a red asterisk and registers itself with the form validator.
 */
package com.fenvalio.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenvalio.auth.FormValidator;
import com.fenvalio.res.R;

public class ORCEditText extends AppCompatEditText {
  private boolean required;

  public ORCEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ORCEditText, 0, 0);
    // Reads index 0 of the styleable array, defaulting to false when the attribute is absent.
    required = attributes.getBoolean(0, false);
    attributes.recycle();
    if (required) {
      appendRequiredMarker();
      FormValidator.register(this);
    }
  }

  private void appendRequiredMarker() {
    StringBuilder hint = new StringBuilder();
    hint.append(getHint().toString());
    if (required) {
      // The hint is rebuilt as HTML so the asterisk, after a non-breaking space, renders in red.
      hint.append("&nbsp;<font color='#FF5848'>*</font>");
    }
    setHint(Html.fromHtml(hint.toString()));
  }

  public String getString() {
    // Returns an empty string rather than null when there is no text.
    return this.getText() == null ? "" : this.getText().toString();
  }
}
