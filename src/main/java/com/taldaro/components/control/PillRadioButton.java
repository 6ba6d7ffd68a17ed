package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.taldaro.components.R;

/**
 * A radio button that applies the pill radio style when created from code.
 */
public class PillRadioButton extends AppCompatRadioButton {

  /**
   * Constructs a non-customized pill button to be used in code.
   */
  public PillRadioButton(Context context) {
    // The theme wrapper applies the pill style's theme attributes even though no XML attributes
    // are given.
    super(new ContextThemeWrapper(context, R.style.pillRadioStyle),
        null,
        R.style.pillRadioStyle);
  }

  /**
   * Constructs a pill button to be inflated from xml.
   *
   * @param context the current context.
   * @param attrs   the xml attributes of the view.
   */
  public PillRadioButton(Context context, AttributeSet attrs) {
    // Only the style given in the XML or the theme applies here.
    super(context, attrs);
  }
}
