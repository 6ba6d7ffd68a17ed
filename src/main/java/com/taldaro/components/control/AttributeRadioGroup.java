/*
 * Radio group that adds nothing of its own and hands context and XML attributes to RadioGroup.
 */
package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AttributeRadioGroup extends RadioGroup {

  public AttributeRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
