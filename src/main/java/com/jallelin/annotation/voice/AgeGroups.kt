/*
 * Compile-time string constants, each value equal to its name, inlined into callers.
 */
package com.jallelin.annotation.voice

object AgeGroups {
    const val CHILD = "CHILD"
    const val ADULT = "ADULT"
    const val SENIOR = "SENIOR"
}
