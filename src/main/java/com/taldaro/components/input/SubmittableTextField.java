/*
 * A text field with a submit button, built on SpindleTextField by overriding its inflateLayout and
 * applyAttributes steps. inflateLayout stores the button, and applyAttributes and setInputEnabled
 * then use it, so inflation must happen before either runs. Enabling or disabling the input also
 * enables or disables the button, while setSubmittable changes only the button.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.taldaro.components.R;

public class SubmittableTextField extends SpindleTextField {

  private AppCompatButton submitButton;

  public SubmittableTextField(Context context, AttributeSet attrs) {
    // Passes the layout that contains the submit button to the parent, which inflates it through
    // inflateLayout.
    super(context, attrs, R.layout.submittable_text_field);
  }

  public SubmittableTextField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void inflateLayout(Context context, int layoutResId) {
    super.inflateLayout(context, layoutResId);
    // The button is looked up under the input_label id of the inflated layout.
    this.submitButton = findViewById(R.id.input_label);
  }

  @Override
  protected void applyAttributes(final Context context, final AttributeSet attributeSet) {
    super.applyAttributes(context, attributeSet);

    final TypedArray ta = context.obtainStyledAttributes(
        attributeSet, R.styleable.SubmittableTextField, 0, 0);

    final String submitButtonText = ta.getString(R.styleable.SubmittableTextField_submitText);
    // Defaults to true, so without the attribute the field and button are set enabled.
    final boolean submittable = ta.getBoolean(R.styleable.SubmittableTextField_inputEnabled, true);

    // The button is revealed only when submit text is supplied; otherwise it keeps its layout
    // visibility.
    if ( submitButtonText != null ) {
      submitButton.setVisibility(VISIBLE);
      submitButton.setText(submitButtonText);
    }

    // Called whether or not the attribute was set, so the button's enabled state always matches
    // the input after construction.
    setInputEnabled(submittable);

    ta.recycle();
  }

  @Override
  public void setInputEnabled(final boolean enabled) {
    super.setInputEnabled(enabled);
    // submitButton is dereferenced here, so any call to this method must come after inflateLayout
    // has assigned it.
    this.submitButton.setEnabled(enabled);
  }

  public void setSubmitListener(final OnClickListener listener) {
    this.submitButton.setOnClickListener(listener);
  }

  public void setSubmittable(final boolean submittable) {
    // Unlike setInputEnabled, this leaves the input untouched and also toggles clickability of the
    // button.
    this.submitButton.setEnabled(submittable);
    this.submitButton.setClickable(submittable);
  }

}
