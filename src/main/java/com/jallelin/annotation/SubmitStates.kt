/*
 * Submission state strings checked by @SubmitState: a default value and a last-chance value.
 */
package com.jallelin.annotation

object SubmitStates {

    const val DEFAULT = "default"

    const val LAST_CHANCE = "last-chance"

}
