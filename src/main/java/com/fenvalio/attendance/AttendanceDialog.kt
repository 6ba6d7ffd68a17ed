/*
 * Shows a titleless dialog announcing a check-in for the given date, filling its month, day and
 * message text in init, and lets callers attach handlers to its cancel and check buttons.
 */
package com.fenvalio.attendance

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.widget.TextView
import com.taldaro.orc.R

class AttendanceDialog(
    context: Context,
    year: Int,
    month: Int,
    day: Int
) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_attendance_character)
        setCanceledOnTouchOutside(true)

        val months = context.resources.getStringArray(R.array.calendar_month_list)
        // Month is 1-based, so 3 reads index 2, and values outside the array's range throw.
        val monthText = months[month - 1]

        requireViewById<TextView>(R.id.attend_month).text = monthText
        requireViewById<TextView>(R.id.attend_date).text = day.toString()
        requireViewById<TextView>(R.id.attend_message).text =
            context.getString(R.string.library_text_checkin, year, monthText, day)
    }

    fun bindCancelAction(onCancelClick : (dialog : DialogInterface) -> Unit) {
        requireViewById<TextView>(R.id.attend_cancel)
            .setOnClickListener { onCancelClick(this) }
    }

    fun bindCheckAction(onCheckClick : (dialog : DialogInterface) -> Unit) {
        requireViewById<TextView>(R.id.attend_check)
            .setOnClickListener { onCheckClick(this) }
    }

}
