/*
 * Radio button that only passes its context and XML attributes to AppCompatRadioButton, adding no
 * behavior.
 */
package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class AttributeRadioButton extends AppCompatRadioButton {

  public AttributeRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
