/*
 * Shows a date as separate year, month and day text views inflated into this ConstraintLayout,
 * with a background that switches between default and error drawables. The dateFormat attribute is
 * read once at construction, and only the year-month pattern removes the day section. Callers then
 * fill the fields with setDate or empty them with clearDate.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldaro.components.R;

public class SpindleDateView extends ConstraintLayout {
  private static final String FORMAT_YEAR_MONTH = "yyyy-mm";
  private static final String FORMAT_YEAR_MONTH_DAY = "yyyy-mm-dd";

  private final TextView yearView, monthView, dayView;

  public SpindleDateView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With attachToRoot true, inflate returns this view as the root, so the three lookups search
    // its newly added children.
    final View rootView = inflater.inflate(R.layout.spindle_date_view, this, true);
    yearView = rootView.findViewById(R.id.date_year);
    monthView = rootView.findViewById(R.id.date_month);
    dayView = rootView.findViewById(R.id.date_day);
    setBackgroundResource(R.drawable.bg_input_default);

    applyAttributes(context, attrs);
  }

  private void applyAttributes(Context context, AttributeSet attrs) {
    final TypedArray attributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.SpindleDateView,
        0,
        0
    );

    // The day part is hidden when only year and month are shown.
    if (TextUtils.equals(
        attributes.getString(R.styleable.SpindleDateView_dateFormat),
        FORMAT_YEAR_MONTH
    )) {
      // GONE rather than INVISIBLE, so the hidden day section takes no space. Any other or missing
      // format keeps all three parts.
      findViewById(R.id.date_day_section).setVisibility(GONE);
    }

    attributes.recycle();
  }

  public void clearDate() {
    yearView.setText(null);
    monthView.setText(null);
    dayView.setText(null);
  }

  /**
   * Each part goes through its own format string resource. The day text is filled even when its
   * section is hidden.
   */
  public void setDate(int year, int month, int day) {
    final Context context = getContext();
    yearView.setText(context.getString(R.string.date_year_format, year));
    monthView.setText(context.getString(R.string.date_month_format, month));
    dayView.setText(context.getString(R.string.date_day_format, day));
  }

  public void setError(boolean isError) {
    setBackgroundResource(isError ? R.drawable.bg_input_error : R.drawable.bg_input_default);
  }
}
