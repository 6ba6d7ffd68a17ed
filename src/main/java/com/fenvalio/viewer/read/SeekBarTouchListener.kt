/*
 * Gives both touch callbacks empty bodies, so implementers need only override onProgressChanged.
 */
package com.fenvalio.viewer.read

import android.widget.SeekBar

interface SeekBarTouchListener : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
