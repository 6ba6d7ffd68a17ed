/*
 * Multi-line text input with a helper line and an optional character counter, inflated from one
 * layout. Attributes give the hint, info and error messages and a character limit. With a limit, a
 * text watcher updates the counter on each change and switches the helper text and background
 * between info and error as the count crosses the limit. A touch listener on the edit text manages
 * the parent's touch interception while the field has focus.
 */
package com.taldaro.components.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvezo.widget.listener.SimpleTextWatcher;
import com.taldaro.components.R;

public class SpindleTextArea extends ConstraintLayout {
  /**
   * Info and error texts from XML. The counter watcher reads them on every change to restore the
   * matching message.
   */
  private String infoMessage;
  private String errorMessage;
  private final SpindleHelperText helperText;
  private final SpindleTextAreaCounter counter;
  private final AppCompatEditText editText;

  public SpindleTextArea(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    final LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.spindle_text_area, this, true);
    editText = view.findViewById(R.id.text_area_edit_text);
    helperText = view.findViewById(R.id.text_area_helper_text);
    counter = view.findViewById(R.id.text_area_counter);
    applyAttributes(context, attributeSet);
  }

  private void applyAttributes(Context context, AttributeSet attributeSet) {
    final TypedArray attributes =
        context.obtainStyledAttributes(attributeSet, R.styleable.SpindleTextArea, 0, 0);
    // Integer.MIN_VALUE matches the counter's no-limit marker, so leaving out the attribute means
    // no limit and no counter watcher.
    final int characterLimit = attributes.getInt(
        R.styleable.SpindleTextArea_characterLimit,
        Integer.MIN_VALUE
    );
    infoMessage = attributes.getString(R.styleable.SpindleTextArea_helperText);
    errorMessage = attributes.getString(R.styleable.SpindleTextArea_errorText);
    final String hint = attributes.getString(R.styleable.SpindleTextArea_hint);

    if (hint != null) {
      boolean required = attributes.getBoolean(R.styleable.SpindleTextArea_required, false);
      CharSequence text = required ? hint + context.getString(R.string.required_suffix) : hint;
      editText.setHint(Html.fromHtml(text.toString()));
    }

    helperText.setInfoMessage(infoMessage);
    // The limit has to reach the counter before hasLimit runs, because hasLimit asks the counter.
    counter.setCharacterLimit(characterLimit);
    if (hasLimit()) {
      setUpCounter(characterLimit);
    }
    if (hasNoHelperText()) {
      counter.setVisibility(GONE);
    }

    setUpTouchListener();
    attributes.recycle();
  }

  private boolean hasNoHelperText() {
    return infoMessage == null && errorMessage == null && !hasLimit();
  }

  private boolean hasLimit() {
    return counter.hasLimit();
  }

  // Keeps the parent from intercepting touches while the focused text area scrolls.
  private boolean onTouch(View view, MotionEvent event) {
    if (editText.hasFocus()) {
      // Asking the parent not to intercept lets a scrolling container pass drags to the text area
      // instead of scrolling itself.
      view.getParent().requestDisallowInterceptTouchEvent(true);

      switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_SCROLL:
          view.getParent().requestDisallowInterceptTouchEvent(false);
          // A scroll action hands interception back to the parent and is consumed. Every other
          // action returns false, so the edit text still handles it.
          return true;
      }
    }

    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  private void setUpTouchListener() {
    editText.setOnTouchListener(this::onTouch);
  }

  private void setUpCounter(int characterLimit) {
    counter.setCharacterLimit(characterLimit);
    // Resetting counts an empty string, so before any typing the counter shows 0 against the
    // limit, for example 0/200.
    counter.reset();
    counter.setVisibility(VISIBLE);
    editText.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            counter.updateCount(s.toString());
            if (counter.isOverLimit()) {
              // An empty error text leaves the helper unchanged, because setErrorMessage ignores
              // it. The background still switches to the error drawable.
              helperText.setErrorMessage(errorMessage);
              editText.setBackgroundResource(R.drawable.bg_input_error);
            } else {
              // Back under the limit, the info message returns, and an empty one hides the helper.
              helperText.setInfoMessage(infoMessage);
              editText.setBackgroundResource(R.drawable.bg_input_default);
            }
          }
        }
    );
  }

  public boolean isOverLimit() {
    return counter.isOverLimit();
  }

  public void resetBackground() {
    editText.setBackgroundResource(R.drawable.bg_input_default);
  }

  public void clearError() {
    setErrorState("");
  }

  public String getTrimmedValue() {
    return getValue().trim();
  }

  public String getValue() {
    return editText.getText() != null ? editText.getText().toString() : "";
  }

  public void setErrorState(String errorMessage) {
    helperText.setErrorMessage(errorMessage);
    editText.setBackgroundResource(R.drawable.bg_input_error);
  }
}
