/*
 * A ConstraintLayout that shows a count of seconds as text, set directly or through the data
 * binding "second" attribute.
 */
package com.jallelin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jallelin.component.databinding.TimerBindingBase

class Timer(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this Timer.
     */
    private val binding
            = TimerBindingBase.inflate(LayoutInflater.from(context), this, true)

    fun setSecond(second: Long) {
        // Shows the raw number, so 75 displays as "75", not as minutes and seconds.
        binding.timerText.text = second.toString()
    }

    companion object {
        // Data binding adapter for the "second" attribute.
        @BindingAdapter("second")
        @JvmStatic
        fun bindSecond(timer: Timer, second: Long) {
            timer.setSecond(second)
        }
    }
}
