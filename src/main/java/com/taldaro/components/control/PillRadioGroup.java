package com.taldaro.components.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.taldaro.components.R;

/**
 * A radio group that lays out pill tabs with inner and outer margins.
 */
public class PillRadioGroup extends RadioGroup {

  /**
   * Constructs a group to be used in code.
   */
  public PillRadioGroup(Context context) {
    super(context);
  }

  /**
   * Constructs a group to be inflated from xml.
   */
  public PillRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Creates default layout params for {@link PillRadioButton} view tabs.
   *
   * @return the params for the {@link PillRadioButton} views.
   */
  private LayoutParams getPillTabLayoutParams() {
    // Each call returns fresh params, so tabs never share margin values.
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  /** Adds the first tab for a {@link PillRadioButton} to this {@link PillRadioGroup}. */
  public void addFirstTab(View rb) {
    // The first tab gets an inner margin on the right only. getDimension's float is truncated by
    // the cast, so 12.7 becomes 12.
    LayoutParams firstButtonParams = getPillTabLayoutParams();
    firstButtonParams.rightMargin = (int) getResources()
        .getDimension(R.dimen.tabInnerMargin);
    rb.setLayoutParams(firstButtonParams);
    // Params are set before adding so that addView keeps them. Tabs appear in call order: first,
    // then middles, then last.
    super.addView(rb);
  }

  /**
   * Adds a middle tab for a {@link PillRadioButton} to this {@link PillRadioGroup} if you
   * are adding three or more tabs.
   */
  public void addMiddleTab(View rb) {
    LayoutParams firstButtonParams = getPillTabLayoutParams();
    // A middle tab gets the outer margin on the left and the inner margin on the right.
    firstButtonParams.leftMargin = (int) getResources()
        .getDimension(R.dimen.tabOuterMargin);
    firstButtonParams.rightMargin = (int) getResources()
        .getDimension(R.dimen.tabInnerMargin);
    rb.setLayoutParams(firstButtonParams);
    super.addView(rb);
  }

  /** Adds the last tab for a {@link PillRadioButton} to this {@link PillRadioGroup}. */
  public void addLastTab(View rb) {
    LayoutParams firstButtonParams = getPillTabLayoutParams();
    // The last tab gets the outer margin on the right and none on the left.
    firstButtonParams.rightMargin = (int) getResources()
        .getDimension(R.dimen.tabOuterMargin);
    rb.setLayoutParams(firstButtonParams);
    super.addView(rb);
  }
}
