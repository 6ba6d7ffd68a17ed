/*
 * Shows a dialog of three spinning pickers for year, month and day, set up through the nested
 * Builder, and reports the chosen date to an OnDateSetListener. Builder collects text, resource
 * ids, the year range, the initial date and the listeners. create turns any resource ids into
 * strings and hands the builder to the private constructor, which inflates the layout and wires
 * everything in a fixed order. Months are 1-based at the public API and 0-based inside the
 * pickers, converted on the way in and out. Year and month changes recompute the day picker's
 * upper bound through the shared selectedYear and selectedMonth.
 */
package com.taldaro.components.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.taldaro.components.R;
import com.taldaro.components.SpindleNumberPicker;
import com.taldaro.components.SpindleText;
import com.taldaro.components.dialog.DialogWindowUtils;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    public interface OnDateSetListener {
        /**
         * Receives the year, a 1-based month and the day of month, all read from the pickers when
         * the positive button is pressed.
         */
        void onDateSet(int year, int month, int day);
    }

    public static class Builder {

        private String title;
        private String positiveText;
        private String negativeText;
        /**
         * Integer.MIN_VALUE marks a resource id as unset, and create only looks up ids that differ
         * from it.
         */
        @StringRes
        private int positiveRes = Integer.MIN_VALUE;
        @StringRes
        private int negativeRes = Integer.MIN_VALUE;
        @StringRes
        private int titleRes = Integer.MIN_VALUE;
        private int minYear;
        private int maxYear;
        private boolean cancelable = true;
        private int year;
        private int month;
        private int day;
        private View.OnClickListener negativeListener;
        private OnDateSetListener positiveListener;

        /**
         * An explicit string set through setTitle or setNegativeButtonText wins over a resource
         * id, because the id is looked up only while the string is still null. Resolved strings
         * are written back into the builder, so a second create reuses them.
         */
        public DatePickerDialog create(Context context) {
            if (title == null && titleRes != Integer.MIN_VALUE) {
                title = context.getString(titleRes);
            }
            if (positiveText == null && positiveRes != Integer.MIN_VALUE) {
                positiveText = context.getString(positiveRes);
            }
            if (negativeText == null && negativeRes != Integer.MIN_VALUE) {
                negativeText = context.getString(negativeRes);
            }
            return new DatePickerDialog(context, this);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * month is 1-based, because the dialog subtracts one before selecting it; fields never set
         * stay 0.
         */
        public Builder setDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            return this;
        }

        public Builder setPositiveButton(int textRes, OnDateSetListener listener) {
            this.positiveRes = textRes;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButtonRes(int textRes) {
            return setNegativeButton(textRes, null);
        }

        public Builder setNegativeButton(int textRes, View.OnClickListener listener) {
            this.negativeRes = textRes;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButtonText(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearRange(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
            return this;
        }
    }

    private final String[] monthNames;

    private SpindleNumberPicker dayPicker;
    private SpindleNumberPicker monthPicker;
    private SpindleNumberPicker yearPicker;

    private int selectedYear = -1;
    private int selectedMonth = -1;

    /**
     * Order matters: the content view must exist before any findViewById, and findPickers must run
     * before ranges, values, formatters and listeners touch the pickers.
     */
    private DatePickerDialog(@NonNull Context context, Builder Builder) {
        super(context);
        monthNames = getContext().getResources().getStringArray(R.array.month_names);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.date_picker_dialog);
        DialogWindowUtils.setTransparentBackground(this);
        DialogWindowUtils.applyDialogWidth(this);
        showTitleText(Builder.title);
        findPickers();
        configureRanges(Builder.minYear, Builder.maxYear);
        initPickers(Builder.year, Builder.month, Builder.day);
        setListeners();
        setPositiveButton(Builder.positiveText, Builder.positiveListener);
        setNegativeButton(Builder.negativeText, Builder.negativeListener);
        setCancelable(Builder.cancelable);
    }

    /**
     * Day is forced to 1 before the year and month are set, so the current day cannot roll the
     * lenient Calendar into the next month. On the 31st, setting February without this would
     * normalize to early March and report 31 instead of 28 or 29. month is 0-based, as
     * Calendar.MONTH expects.
     */
    private int getDaysInMonth(int year, int month) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Turns the 1-based month into the pickers' 0-based index and sizes the day picker for that
     * year and month before selecting the day; e.g. setDate(2024, 2, 29) selects index 1 and
     * allows days up to 29.
     */
    private void initPickers(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month - 1;
        dayPicker.setMaxValue(getDaysInMonth(selectedYear, selectedMonth));
        yearPicker.setFormatter(this::formatYear);
        yearPicker.setValue(year);
        monthPicker.setFormatter(this::getMonthName);
        monthPicker.setValue(month - 1);
        dayPicker.setFormatter(this::formatDay);
        dayPicker.setValue(day);
    }

    private String formatYear(int value) {
        return String.format(getContext().getResources().getString(R.string.year_format), value);
    }

    /**
     * value is a month picker index, kept inside the array by the 0 to length-1 range set in
     * configureRanges.
     */
    private String getMonthName(int value) {
        return monthNames[value];
    }

    private String formatDay(int value) {
        return String.format(getContext().getResources().getString(R.string.day_format), value);
    }

    private void findPickers() {
        yearPicker = findViewById(R.id.year_picker);
        monthPicker = findViewById(R.id.month_picker);
        dayPicker = findViewById(R.id.day_picker);
    }

    private void setListeners() {
        yearPicker.setOnValueChangedListener(this::onYearChanged);
        monthPicker.setOnValueChangedListener(this::onMonthChanged);
    }

    private void configureRanges(int minYear, int maxYear) {
        yearPicker.setRange(minYear, maxYear);
        // Month indices run from 0 to length-1, so getMonthName can index monthNames directly.
        monthPicker.setRange(0, monthNames.length - 1);
        dayPicker.setRange(1, getDaysInMonth(selectedYear, selectedMonth));
    }

    private void showTitleText(String text) {
        SpindleText view = findViewById(R.id.title_text);
        view.setText(text);
    }

    /**
     * The button is shown and labelled only when text is non-null; otherwise it keeps the
     * visibility from the layout. The click handler is installed either way.
     */
    protected void setPositiveButton(String text, OnDateSetListener listener) {
        final AppCompatButton button = findViewById(R.id.positive_button);
        if (text != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        }
        button.setOnClickListener(v -> onPositiveClick(listener, v));
    }

    protected void setNegativeButton(String text, View.OnClickListener listener) {
        final AppCompatButton button = findViewById(R.id.negative_button);
        if (text != null) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
        }
        button.setOnClickListener(v -> onNegativeClick(listener, v));
    }

    /**
     * Recomputes the day limit for the new year with the month already selected, which matters for
     * February: 29 days in 2024 and 28 in 2023.
     */
    private void onYearChanged(NumberPicker picker, int oldValue, int newValue) {
        selectedYear = newValue;
        dayPicker.setMaxValue(getDaysInMonth(selectedYear, selectedMonth));
    }

    /**
     * newValue is the 0-based month index, stored as it is because getDaysInMonth passes it
     * straight to Calendar.MONTH.
     */
    private void onMonthChanged(NumberPicker picker, int oldValue, int newValue) {
        selectedMonth = newValue;
        dayPicker.setMaxValue(getDaysInMonth(selectedYear, selectedMonth));
    }

    /**
     * Reads the pickers rather than selectedYear and selectedMonth, and adds one to turn the month
     * index back into a 1-based month. The dialog closes whether or not a listener is set.
     */
    private void onPositiveClick(OnDateSetListener listener, View view) {
        if (listener != null) {
            listener.onDateSet(yearPicker.getValue(), monthPicker.getValue() + 1, dayPicker.getValue());
        }
        dismiss();
    }

    /**
     * The caller's listener, if any, runs before the dialog closes.
     */
    private void onNegativeClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dismiss();
    }
}
