package com.taldaro.components.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

import app.resources3.ResourceAccessor;

/**
 * A text button whose compound drawables are tinted depending on its enabled state.
 */
public class SpindlePillButton extends AppCompatTextView implements DrawableColorProvider {

  /**
   * Constructs a button from XML attributes.
   *
   * @param context The current context.
   * @param attrs The xml attributes of the view.
   */
  public SpindlePillButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    // No tint is applied here; drawables set from XML are tinted once the view is attached.
    super(context, attrs);
  }

  /**
   * The color follows the current enabled state, so read it only after any state change.
   */
  @Override
  public int getDrawableColor() {
    int colorRes = isEnabled()
        ? R.color.enabledPillColor
        : R.color.disabledPillColor;

    return ResourceAccessor.getColor(getContext(), colorRes);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Drawables that were set before attaching pick up the tint here.
    tintCompoundDrawables(getDrawableColor());
  }

  /**
   * Sets the compound drawables and re-applies the tint.
   *
   * @param left the left drawable resource
   * @param top the top drawable resource
   * @param right the right drawable resource
   * @param bottom the bottom drawable resource
   */
  @Override
  public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
    // Only this resource-id overload re-tints. Drawables passed through other setters stay
    // untinted until the next attach or setEnabled call.
    super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

    tintCompoundDrawables(getDrawableColor());
  }

  /**
   * Sets whether this view is enabled and re-applies the tint.
   *
   * @param enabled {@code true} to enable the view
   */
  @Override
  public void setEnabled(boolean enabled) {
    // The new state is stored first so that getDrawableColor reads it.
    super.setEnabled(enabled);

    tintCompoundDrawables(getDrawableColor());
  }

  /**
   * Tints every compound drawable with the given color.
   *
   * @param color the tint color.
   */
  public void tintCompoundDrawables(int color) {
    for (Drawable drawable : getCompoundDrawables()) {
      if (drawable != null) {
        // mutate keeps the tint from reaching other users of the same drawable resource. Null
        // entries are sides with no drawable.
        drawable.mutate().setTint(color);
      }
    }
  }
}
