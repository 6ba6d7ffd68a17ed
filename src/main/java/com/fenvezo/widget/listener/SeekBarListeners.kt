package com.fenvezo.widget.listener

import android.widget.SeekBar

/**
 * The default bodies of SeekBarChangeAdapter for Java overrides that hand back to them; the
 * defaults do nothing.
 */
object SeekBarListeners {
    @JvmStatic
    fun onStartTrackingTouch(listener: SeekBarChangeAdapter, seekBar: SeekBar) {}

    @JvmStatic
    fun onStopTrackingTouch(listener: SeekBarChangeAdapter, seekBar: SeekBar) {}
}
