package com.taldaro.components.dialog.picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.taldaro.components.SpindleNumberPicker

/**
 * Two wheels side by side: hour of day (0-23) and minute (0-59), both shown with two digits.
 */
class SpindleTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hourPicker = SpindleNumberPicker(context)
    private val minutePicker = SpindleNumberPicker(context)

    /** The hour of day now selected. */
    val timePickerHour: Int
        get() = hourPicker.value

    /** The minute now selected. */
    val timePickerMinute: Int
        get() = minutePicker.value

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        hourPicker.setRange(0, 23)
        minutePicker.setRange(0, 59)
        hourPicker.setFormatter { value -> String.format("%02d", value) }
        minutePicker.setFormatter { value -> String.format("%02d", value) }
        addView(hourPicker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(minutePicker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Values outside the wheels' ranges are clamped by the pickers. */
    fun setTime(hourOfDay: Int, minute: Int) {
        hourPicker.value = hourOfDay
        minutePicker.value = minute
    }
}
