/*
 * Annotation that lets lint accept only the two SubmitStates strings.
 */
package com.jallelin.annotation

import androidx.annotation.StringDef

@StringDef(SubmitStates.DEFAULT, SubmitStates.LAST_CHANCE)
annotation class SubmitState
