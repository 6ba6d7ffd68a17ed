package com.fenvalio.certificate

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker opened on the "today" argument (epoch ms) that cannot go past it; the picked date
 * goes to the listener set with setOnDateSetListener.
 */
class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var listener: ((DatePicker, Int, Int, Int) -> Unit)? = null

    fun setOnDateSetListener(listener: (DatePicker, Int, Int, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = arguments?.getLong("today") ?: System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = today }
        return DatePickerDialog(
            requireContext(),
            this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply { datePicker.maxDate = today }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        listener?.invoke(view, year, month, dayOfMonth)
    }
}
