/*
 * Lets lint flag annotated ints that fall outside the six recording constants from RecordStateKt.
 */
package com.jallelin.annotation

import androidx.annotation.IntDef

@IntDef(
    RECORDING_READY,
    RECORDING_IN_PROGRESS,
    RECORDING_ANALYZING,
    RECORDING_ANALYZING_COMPLETE,
    RECORDING_FAILED,
    RECORDING_FINISHED
)
annotation class RecordingState
