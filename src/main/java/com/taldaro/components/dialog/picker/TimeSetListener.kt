package com.taldaro.components.dialog.picker

/** Told the hour (0-23) and minute chosen in a [TimePickerDialog]. */
fun interface TimeSetListener {
    fun onTimeSet(hourOfDay: Int, minute: Int)
}
