/*
 * Compile-time string constants, each value equal to its name, inlined into callers.
 */
package com.jallelin.annotation.voice

object Genders {
    const val FEMALE = "FEMALE"
    const val MALE = "MALE"
}
