package com.taldaro.components.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources3.DimensionUtils;

import com.taldaro.components.R;
import com.taldaro.components.button.SpindleButton;

/**
 * A LinearLayout holding the first_button and second_button views. Switching it to vertical
 * stretches both buttons to full width and moves the second one below the first with a top gap.
 * refreshButtons sets the weight sum to the number of visible buttons and gives the second button
 * a right margin only when the first is visible.
 */
public class SpindleDialogButtonGroup extends LinearLayout {

  public SpindleDialogButtonGroup(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns 0, 1 or 2. For example, only the second button visible gives 1.
   */
  private static int countVisibleButtons(SpindleButton button1, SpindleButton button2) {
    int count = 0;
    count += (button1.getVisibility() == View.VISIBLE) ? 1 : 0;
    count += (button2.getVisibility() == View.VISIBLE) ? 1 : 0;
    return count;
  }

  /**
   * When both buttons show, the second gets an 8dp right margin; when the first is hidden, the
   * margin is 0, so a lone second button has no gap.
   */
  private void applyButtonSpacing(SpindleButton button1, SpindleButton button2) {
    LayoutParams params2 = (LayoutParams) button2.getLayoutParams();
    params2.rightMargin = (button1.getVisibility() == View.VISIBLE)
        ? DimensionUtils.dpToPx(getContext(), 8) : 0;
    button2.setLayoutParams(params2);
  }

  /**
   * The null checks let this run even when a button is not among the children yet.
   */
  private void stackButtonsVertically() {
    SpindleButton button1 = findViewById(R.id.first_button);
    SpindleButton button2 = findViewById(R.id.second_button);

    if (button1 != null) {
      LayoutParams params1 = (LayoutParams) button1.getLayoutParams();
      params1.width = LayoutParams.MATCH_PARENT;
      button1.setLayoutParams(params1);
    }

    if (button2 != null) {
      LayoutParams params2 = (LayoutParams) button2.getLayoutParams();
      params2.rightMargin = 0;
      params2.topMargin = DimensionUtils.dpToPx(getContext(), 8);
      params2.width = LayoutParams.MATCH_PARENT;
      button2.setLayoutParams(params2);

      // re-add so the second button is placed last
      removeView(button2);
      addView(button2);
    }
  }

  /**
   * Unlike stackButtonsVertically, this has no null checks, so both buttons must be present. For
   * example, with one visible button, the weight sum becomes 1.
   */
  public void refreshButtons() {
    SpindleButton button1 = findViewById(R.id.first_button);
    SpindleButton button2 = findViewById(R.id.second_button);

    setWeightSum(countVisibleButtons(button1, button2));

    button1.refreshLayout();
    button1.refreshAppearance();

    button2.refreshLayout();
    button2.refreshAppearance();

    applyButtonSpacing(button1, button2);
  }

  @Override
  public void setOrientation(int orientation) {
    super.setOrientation(orientation);

    // Setting HORIZONTAL does not undo the width, margin or order changes made for VERTICAL.
    if (orientation == VERTICAL) {
      stackButtonsVertically();
    }
  }
}
