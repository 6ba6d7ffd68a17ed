/*
 * Shows a modal time picker whose title, starting time, buttons and listeners are gathered by a
 * Builder. Builder.build turns label and title resource ids into strings and passes itself to the
 * private constructor. The init block then inflates the layout, styles the window, binds the
 * picker, seeds its time and wires the buttons, each shown only when it has a label. A primary
 * click reports the picker's current hour and minute before dismissing, and a secondary click
 * passes the clicked view to its listener before dismissing.
 */
package com.taldaro.components.dialog.picker

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.annotation.AnyRes
import com.taldaro.components.R
import com.taldaro.components.SpindleText
import com.taldaro.components.dialog.DialogWindowUtils

class TimePickerDialog private constructor(context: Context, builder: Builder) :
    Dialog(context) {

    /**
     * Assigned by bindTimePicker; any read before that throws.
     */
    private lateinit var timePicker: SpindleTimePicker

    init {
        // Needs to be called before [setContentView]
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.view_time_picker_dialog)
        DialogWindowUtils.setTransparentBackground(this)
        DialogWindowUtils.applyDialogWidth(this)
        setTitleText(builder.title)
        // Must run before setTime, which reads the lateinit timePicker.
        bindTimePicker()
        setTime(builder.hourOfDay, builder.minute)
        setPrimaryButton(builder.primaryLabel, builder.timeSetListener)
        setSecondaryButton(builder.secondaryLabel, builder.secondaryListener)
        // Runs last because setCanceledOnTouchOutside(true) also turns cancelable on, so an
        // earlier false would be lost.
        setCancelable(builder.cancelable)
    }

    private fun setPrimaryButton(label: String?, listener: TimeSetListener?) {
        // A null or empty label leaves the button untouched, so its listener is never attached.
        if (label.isNullOrEmpty()) return

        findViewById<AppCompatButton>(R.id.primary_button)!!.apply {
            visibility = View.VISIBLE
            text = label
            setOnClickListener { view: View -> onPrimaryButtonClick(listener, this@TimePickerDialog, view) }
        }
    }

    private fun onPrimaryButtonClick(listener: TimeSetListener?, dialog: TimePickerDialog, view: View) {
        // Reads the picker at click time, so the user's choice is reported, not the builder's
        // starting time; with no listener the dialog just closes.
        listener?.onTimeSet(dialog.timePicker.timePickerHour, dialog.timePicker.timePickerMinute)
        dialog.dismiss()
    }

    private fun setSecondaryButton(label: String?, listener: View.OnClickListener?) {
        // Only null hides it; an empty string still shows a blank button.
        if (label == null) return

        findViewById<AppCompatButton>(R.id.secondary_button)!!.apply {
            visibility = View.VISIBLE
            text = label
            setOnClickListener { view: View -> onSecondaryButtonClick(listener, this@TimePickerDialog, view) }
        }
    }

    private fun onSecondaryButtonClick(listener: View.OnClickListener?, dialog: TimePickerDialog, view: View) {
        listener?.onClick(view)
        dialog.dismiss()
    }

    private fun setTime(hourOfDay: Int, minute: Int) {
        timePicker.setTime(hourOfDay, minute)
    }

    private fun bindTimePicker() {
        timePicker = findViewById<SpindleTimePicker>(R.id.time_picker)!!
    }

    private fun setTitleText(title: String?) {
        findViewById<SpindleText>(R.id.dialog_title)!!.text = title
    }

    class Builder {
        var title: String? = null

        @AnyRes
        private var titleResourceId = Int.MIN_VALUE
        var primaryLabel: String? = null

        @AnyRes
        private var primaryLabelId = Int.MIN_VALUE
        var secondaryLabel: String? = null

        @AnyRes
        private var secondaryLabelId = Int.MIN_VALUE
        var hourOfDay = 0
        var minute = 0
        var secondaryListener: View.OnClickListener? = null
        var timeSetListener: TimeSetListener? = null
        var cancelable = true

        fun build(context: Context): TimePickerDialog {
            // A directly set string wins over a resource id. Because build writes the resolved
            // string back, a later resource id is ignored if this builder is reused.
            if (title == null && titleResourceId != Int.MIN_VALUE) {
                title = context.getString(titleResourceId)
            }
            if (primaryLabel == null && primaryLabelId != Int.MIN_VALUE) {
                primaryLabel = context.getString(primaryLabelId)
            }
            if (secondaryLabel == null && secondaryLabelId != Int.MIN_VALUE) {
                secondaryLabel = context.getString(secondaryLabelId)
            }
            return TimePickerDialog(context, this)
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Passed to the picker as given, with no range check here.
         */
        fun withTime(hourOfDay: Int, minute: Int): Builder {
            this.hourOfDay = hourOfDay
            this.minute = minute
            return this
        }

        /**
         * Only a resource id is taken; build resolves it unless primaryLabel was set directly.
         */
        fun withPrimaryButton(primaryLabelId: Int, timeSetListener: TimeSetListener): Builder {
            this.primaryLabelId = primaryLabelId
            this.timeSetListener = timeSetListener
            return this
        }

        fun withSecondaryButton(labelId: Int): Builder {
            // With a null listener, a click only dismisses.
            return withSecondaryButton(labelId, null)
        }

        fun withSecondaryButton(labelId: Int, listener: View.OnClickListener?): Builder {
            secondaryLabelId = labelId
            secondaryListener = listener
            return this
        }

        /**
         * If a resource id was also set, this string is the one shown.
         */
        fun withSecondaryButton(label: String, listener: View.OnClickListener?): Builder {
            secondaryLabel = label
            secondaryListener = listener
            return this
        }

        fun withTitleResource(resId: Int): Builder {
            titleResourceId = resId
            return this
        }

        fun withTitle(title: String): Builder {
            this.title = title
            return this
        }
    }
}
