/*
 * Combines a SpindleInput with a helper text line and forwards most calls to the input. This
 * field's XML attributes are passed to the input as well, and then the helper message, enabled
 * state and maximum length are applied. A default helper message is kept so that resetInput can
 * clear an error and show it again. Subclasses may pass their own layout, which must contain views
 * with the input and helper text ids.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldaro.components.R;

public class SpindleTextField extends RelativeLayout {
  private SpindleInput input;
  private SpindleHelperText helperText;
  private String defaultHelperMessage;

  public SpindleTextField(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context, R.layout.spindle_text_field);
    applyAttributes(context, attrs);
  }

  /**
   * Lets a subclass inflate a different layout. inflateLayout runs inside this constructor, before
   * the subclass constructor body.
   */
  public SpindleTextField(Context context, AttributeSet attrs, int res) {
    super(context, attrs);
    inflateLayout(context, res);
    applyAttributes(context, attrs);
  }

  protected void inflateLayout(Context context, int layoutRes) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(layoutRes, SpindleTextField.this, true);
    input = view.findViewById(R.id.text_field_input);
    helperText = view.findViewById(R.id.text_field_helper_text);
  }

  protected void applyAttributes(Context context, AttributeSet attrs) {
    final TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.SpindleTextField, 0, 0);
    final boolean inputEnabled =
        attributes.getBoolean(R.styleable.SpindleTextField_inputEnabled, true);
    // -1 means unset. setMaxCharacters ignores zero or negative values and leaves the input's
    // filters as they are.
    final int maxCharacters = attributes.getInt(R.styleable.SpindleTextField_maxCharacters, -1);

    // Reapplies this field's attributes to the inner input, so SpindleInput attributes such as the
    // hint or input type can be written on the field itself.
    input.applyAttributes(context, attrs);
    defaultHelperMessage = attributes.getString(R.styleable.SpindleTextField_helperText);

    if (defaultHelperMessage != null) {
      helperText.setInfoMessage(defaultHelperMessage);
    }

    setInputEnabled(inputEnabled);
    setMaxCharacters(maxCharacters);
    attributes.recycle();
  }

  public void removeExternalWatcher() {
    input.removeExternalWatcher();
  }

  public void resetInput() {
    input.clearErrorState();
    helperText.clearMessage();

    // The helper is cleared first and then restored, so a blank default leaves it hidden and a set
    // default returns as an info message.
    if (!TextUtils.isEmpty(defaultHelperMessage)) {
      setMessage(defaultHelperMessage);
    }
  }

  public void makeSingleLine() {
    input.makeSingleLine();
  }

  public String getTrimmedValue() {
    return input.getTrimmedValue();
  }

  public String getValue() {
    return input.getValue();
  }

  public void setDefaultHelperMessage(String defaultHelperMessage) {
    // Only stored here. It is shown at the next resetInput, not now.
    this.defaultHelperMessage = defaultHelperMessage;
  }

  public void setError(int resId) {
    setError(getContext().getString(resId));
  }

  public void setHint(int resId) {
    input.setHint(resId);
  }

  public void setImeOptions(int imeOptions) {
    input.setImeOptions(imeOptions);
  }

  public void setInputEnabled(boolean enabled) {
    input.setInputEnabled(enabled);
  }

  public void setInputType(int inputTypeOrdinal) {
    input.setInputType(inputTypeOrdinal);
  }

  public void setMaxCharacters(int maxCharacters) {
    if (maxCharacters <= 0) {
      return;
    }

    input.setMaxCharacters(maxCharacters);
  }

  public void setMessage(int resId) {
    setMessage(getContext().getString(resId));
  }

  public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
    input.setOnEditorActionListener(listener);
  }

  public void setSuccess(int resId) {
    setSuccess(getContext().getString(resId));
  }

  public void setText(String text) {
    input.setText(text);
  }

  public void setTextChangedListener(TextWatcher watcher) {
    input.setTextChangedListener(watcher);
  }

  public void setValidity(boolean valid) {
    input.setValidity(valid);
  }

  public void setError(String message) {
    // The input takes its error look even when the message is empty, while the helper keeps its
    // previous text.
    input.setErrorState();
    helperText.setErrorMessage(message);
  }

  public void setMessage(String message) {
    helperText.setInfoMessage(message);
  }

  public void setSuccess(String message) {
    helperText.setSuccessMessage(message);
  }
}
