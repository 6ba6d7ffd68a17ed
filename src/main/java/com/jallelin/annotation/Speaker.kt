/*
 * Restricts annotated ints to the two speaker constants from SpeakerKt.
 */
package com.jallelin.annotation

import androidx.annotation.IntDef

@IntDef(
    SPEAKER_LAURA, SPEAKER_USER
)
annotation class Speaker
