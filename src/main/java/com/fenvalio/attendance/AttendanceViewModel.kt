/*
 * Holds the last selected position across configuration changes, with -1 meaning none has been set
 * yet, and setting -1 again marks it unset.
 */
package com.fenvalio.attendance

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

private const val UNASSIGNED = -1

class AttendanceViewModel : ViewModel() {
    private val previousPosition = MutableStateFlow(UNASSIGNED)

    fun getPreviousPosition(): Int {
        return previousPosition.value
    }

    fun isPreviousPositionUnset() = getPreviousPosition() == UNASSIGNED

    fun setPreviousPosition(position: Int) {
        previousPosition.value = position
    }
}
