/*
 * Wraps an edit text with a status icon at the start and validity and clear icons at the end, all
 * inflated from one layout. Layout attributes set the hint, input type, enabled state, drop-down
 * status icon and an initial validity icon. An internal text watcher toggles the clear icon as
 * text appears or empties. Visibility listeners on the validity and clear icons recompute the edit
 * text's horizontal padding, and this also runs once on the first size change, when icon widths
 * are known.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fenvezo.widget.listener.SimpleTextWatcher;
import com.taldaro.components.R;
import com.taldaro.components.VisibilityObservableImageView;

import inputtype.InputTypes;
import inputtype.InputTypes.InputType;

public class SpindleInput extends ConstraintLayout {
  public static int INPUT_TYPE_EMAIL = 1;
  public static int INPUT_TYPE_PASSWORD = 2;
  public static int INPUT_TYPE_NUMBER = 3;
  /**
   * Never assigned, so it stays 0 and selects the first InputType constant when the attribute is
   * absent.
   */
  public static int DEFAULT_INPUT_TYPE;

  private AppCompatEditText editText;
  private AppCompatImageView statusIcon;
  private VisibilityObservableImageView validityIcon;
  private VisibilityObservableImageView clearIcon;
  /**
   * False when input is disabled in XML or the internal watcher is detached. The internal watcher
   * checks it before touching the clear icon.
   */
  private boolean clearButtonEnabled;
  private TextWatcher internalTextWatcher;
  /**
   * Only the most recent watcher passed to setTextChangedListener is kept, so
   * removeExternalWatcher can remove only that one.
   */
  private TextWatcher externalTextWatcher;

  public SpindleInput(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
    applyAttributes(context, attrs);
  }

  private void initViews(Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.spindle_input, this, true);

    editText = view.findViewById(R.id.input_edit_text);
    internalTextWatcher =
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (clearButtonEnabled) {
              clearIcon.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
          }
        };
    editText.addTextChangedListener(internalTextWatcher);

    statusIcon = findViewById(R.id.input_status_icon);
    validityIcon = view.findViewById(R.id.input_validity_icon);
    validityIcon.addVisibilityListener(this::onValidityVisibilityChanged);
    clearIcon = view.findViewById(R.id.input_clear_icon);
    clearIcon.setOnClickListener(this::onClearClick);
    clearIcon.addVisibilityListener(this::onClearVisibilityChanged);
  }

  private void onValidityVisibilityChanged(int state) {
    updatePadding();
  }

  private void onClearClick(View v) {
    setText(null);
  }

  private void onClearVisibilityChanged(int state) {
    updatePadding();
  }

  // Reserves room for the visible icons so the text does not run underneath them.
  private void updatePadding() {
    final int paddingTop = editText.getPaddingTop();
    final int paddingBottom = editText.getPaddingBottom();
    int startPadding = (int) getResources().getDimension(R.dimen.input_horizontal_padding);
    int endPadding = (int) getResources().getDimension(R.dimen.input_horizontal_padding);

    // For example, a base padding of 16, a visible clear icon 24 wide and a validity icon 20 wide
    // with an 8 end margin give 16 + 24 + 20 + 8 = 68 end padding.
    if (clearIcon.getVisibility() == VISIBLE) {
      endPadding += clearIcon.getWidth();
    }
    if (validityIcon.getVisibility() == VISIBLE) {
      // Before the first layout pass getWidth is 0, so the measured width is the fallback. The
      // icon's end margin is added on top.
      endPadding +=
          (validityIcon.getWidth() > 0
                  ? validityIcon.getWidth()
                  : validityIcon.getMeasuredWidth())
              + ((MarginLayoutParams) validityIcon.getLayoutParams()).getMarginEnd();
    }

    if (statusIcon.getVisibility() == VISIBLE) {
      // The status icon replaces the start padding instead of adding to it, using the icon gap
      // dimension plus the icon width.
      startPadding =
          (int) getResources().getDimension(R.dimen.input_status_icon_padding)
              + (statusIcon.getWidth() > 0 ? statusIcon.getWidth() : statusIcon.getMeasuredWidth());
    }

    editText.setPadding(startPadding, paddingTop, endPadding, paddingBottom);
  }

  /**
   * Public so that SpindleTextField can pass its own XML attributes here as well, so this may run
   * twice on one view.
   */
  public void applyAttributes(Context context, AttributeSet attrs) {
    final TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.SpindleInput, 0, 0);
    final String hint = attributes.getString(R.styleable.SpindleInput_hint);
    final boolean hasDropDown = attributes.getBoolean(R.styleable.SpindleInput_dropDown, false);
    boolean inputEnabled = attributes.getBoolean(R.styleable.SpindleInput_inputEnabled, true);
    clearButtonEnabled =
        inputEnabled && attributes.getBoolean(R.styleable.SpindleInput_clearButtonEnabled, true);
    final int inputTypeOrdinal =
        attributes.getInt(R.styleable.SpindleInput_spindleInputType, DEFAULT_INPUT_TYPE);
    // The attribute is an ordinal into InputType's constants, and a value past the last constant
    // throws ArrayIndexOutOfBoundsException.
    final InputType inputType = InputType.values()[inputTypeOrdinal];
    final Drawable validityIconSrc = attributes.getDrawable(R.styleable.SpindleInput_validityIcon);
    editText.setFocusable(inputEnabled);
    editText.setEnabled(inputEnabled);

    if (hasDropDown) {
      statusIcon.setVisibility(VISIBLE);
    }

    if (hint != null) {
      boolean required = attributes.getBoolean(R.styleable.SpindleInput_required, false);
      CharSequence text = required ? hint + context.getString(R.string.required_suffix) : hint;
      // The hint plus the optional required suffix is parsed as HTML, so markup in either is
      // rendered as styling.
      editText.setHint(Html.fromHtml(text.toString()));
    }

    if (inputType != null) {
      InputTypes.apply(getContext(), inputType, editText);
    }

    // A validity icon given in XML is shown from the start, and its visibility listener then
    // widens the end padding.
    if (validityIconSrc != null) {
      validityIcon.setVisibility(VISIBLE);
      validityIcon.setImageDrawable(validityIconSrc);
    }

    attributes.recycle();
  }

  public void detachTextWatcher() {
    // Stops the clear icon from following the text. attachTextWatcher turns this back on and
    // registers the same watcher again.
    clearButtonEnabled = false;
    editText.removeTextChangedListener(internalTextWatcher);
  }

  public void removeExternalWatcher() {
    if (externalTextWatcher != null) {
      editText.removeTextChangedListener(externalTextWatcher);
    }
  }

  public void attachTextWatcher() {
    clearButtonEnabled = true;
    editText.addTextChangedListener(internalTextWatcher);
  }

  public void clearErrorState() {
    editText.setBackgroundResource(R.drawable.bg_input_default);
    validityIcon.setVisibility(GONE);
    validityIcon.setImageDrawable(null);
  }

  public void setErrorState() {
    editText.setBackgroundResource(R.drawable.bg_input_error);
    validityIcon.setVisibility(VISIBLE);
    validityIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_input_error));
  }

  public void makeSingleLine() {
    editText.setSingleLine(true);
  }

  public String getTrimmedValue() {
    return getValue().trim();
  }

  public String getValue() {
    return editText.getText() != null ? editText.getText().toString() : "";
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A change from 0 by 0 marks the first layout, the earliest point where icon widths exist.
    // Later size changes rely on the visibility listeners instead.
    if (oldw == 0 && oldh == 0) {
      updatePadding();
    }
  }

  public void setHint(int resId) {
    editText.setHint(resId);
  }

  public void setImeOptions(int imeOptions) {
    editText.setImeOptions(imeOptions);
  }

  public void setInputEnabled(boolean enabled) {
    editText.setFocusable(enabled);
    editText.setEnabled(enabled);
    // Disabling hides the clear icon. Enabling does not show it again until the text next changes.
    if (!enabled) {
      clearIcon.setVisibility(GONE);
    }
  }

  public void setInputType(int inputTypeOrdinal) {
    final InputType inputType = InputType.values()[inputTypeOrdinal];
    InputTypes.apply(getContext(), inputType, editText);
  }

  public void setMaxCharacters(int maxCharacters) {
    final InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = new InputFilter.LengthFilter(maxCharacters);
    // Replaces every existing filter on the edit text with this single length limit.
    editText.setFilters(filterArray);
  }

  public void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
    editText.setOnEditorActionListener(listener);
  }

  public void setText(String text) {
    editText.setText(text);
    if (text != null && text.length() > 0) {
      // Places the cursor after the last character. Null or empty text skips this.
      editText.setSelection(text.length());
    }
  }

  public void setTextChangedListener(final TextWatcher textWatcher) {
    externalTextWatcher = textWatcher;
    editText.addTextChangedListener(textWatcher);
  }

  public void setValidity(final boolean valid) {
    validityIcon.setVisibility(valid ? VISIBLE : GONE);
    validityIcon.setImageDrawable(
        valid ? ContextCompat.getDrawable(getContext(), R.drawable.ic_input_valid) : null);
  }
}
