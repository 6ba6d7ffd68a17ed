package com.taldaro.components.control;

import androidx.annotation.ColorInt;

/**
 * A view that tints its drawables with a colour it chooses from its own state.
 */
public interface DrawableColorProvider {
  @ColorInt
  int getDrawableColor();
}
