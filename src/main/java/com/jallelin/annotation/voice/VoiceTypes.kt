/*
 * Compile-time string constants, each value equal to its name, inlined into callers.
 */
package com.jallelin.annotation.voice

object VoiceTypes {
    const val BIRD = "BIRD"
    const val CAT = "CAT"
    const val BEAST = "BEAST"
    const val SPIDER = "SPIDER"
    const val HUMAN = "HUMAN"
}
