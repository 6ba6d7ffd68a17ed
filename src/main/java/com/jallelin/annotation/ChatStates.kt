/*
 * Integer chat state codes, spaced 100 apart in declared order.
 */
package com.jallelin.annotation

object ChatStates {
    const val INTRO = 0
    const val USER_ROUND = 100
    const val LAURA_ROUND = 200
    const val ENDED = 300
}
