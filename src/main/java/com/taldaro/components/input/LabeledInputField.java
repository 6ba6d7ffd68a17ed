/*
 * A composite input widget that inflates its layout into itself and keeps references to an entry
 * field, a label field and a helper text view. The constructor finds the child views before
 * reading XML attributes, because applyAttributes writes to the helper view; callers then set
 * label and entry text directly and read the entry back through getTrimmedValue.
 */
package com.taldaro.components.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;

public class LabeledInputField extends RelativeLayout {

  private final EditText input;
  private final EditText label;
  private final SpindleText helperText;

  public LabeledInputField(@NonNull Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    final View view = LayoutInflater.from(context).inflate(R.layout.labeled_input_field, this, true);
    input = view.findViewById(R.id.input_field);
    label = view.findViewById(R.id.input_label);
    helperText = view.findViewById(R.id.input_helper_text);

    // Must run after the findViewById calls above, since it writes to helperText.
    applyAttributes(context, attributeSet);
  }

  @SuppressLint("CustomViewStyleable")
  private void applyAttributes(final Context context, final AttributeSet attributeSet) {
    final TypedArray ta = context.obtainStyledAttributes(
        attributeSet, R.styleable.LabeledInputField, 0, 0);

    final String helperTextValue = ta.getString(R.styleable.LabeledInputField_helperText);
    // The helper view is shown only when the attribute is present; otherwise its visibility stays
    // as the inflated layout defines it.
    if ( null != helperTextValue ) {
      helperText.setText(helperTextValue);
      helperText.setVisibility(VISIBLE);
    }

    // The TypedArray is returned to the framework once its values have been read.
    ta.recycle();
  }

  public String getTrimmedValue() {
    // Leading and trailing whitespace is removed, so an entry of only spaces gives an empty
    // string.
    return input.getText().toString().trim();
  }

  public void setLable(String lable) {
    this.label.setText(lable);
  }

  public void setText(String text) {
    this.input.setText(text);
  }

}
