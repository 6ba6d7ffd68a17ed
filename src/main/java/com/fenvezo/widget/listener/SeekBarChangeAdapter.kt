package com.fenvezo.widget.listener

import android.widget.SeekBar

/**
 * Seek bar listener with empty callbacks, so a caller overrides only the ones it needs.
 */
interface SeekBarChangeAdapter : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
