/*
 * Pen palette colors, each parsed from a hex RGB string into an opaque ARGB Int, plus an eraser
 * value.
 */
package com.taldaro.coursebook.pentool

import android.graphics.Color

/**
 * This is a plain 0xFFFFFF literal with a zero alpha byte, so it never equals PALLETE_COLOR_WHITE,
 * whose parsed value is opaque white.
 */
const val PALLETE_ERASER = 0xFFFFFF

val PALETTE_COLOR_RED: Int = Color.parseColor("#E93620")

val PALLETE_COLOR_ORANGE: Int = Color.parseColor("#EF7930")

val PALLETE_COLOR_YELLOW: Int = Color.parseColor("#F4D247")

val PALLETE_COLOR_GREEN: Int = Color.parseColor("#54B735")

val PALLETE_COLOR_SKYBLUE: Int = Color.parseColor("#5CCBE4")

val PALLETE_COLOR_NAVY: Int = Color.parseColor("#194A8F")

val PALLETE_COLOR_BLACK: Int = Color.parseColor("#000000")

val PALLETE_COLOR_GRAY: Int = Color.parseColor("#909090")

val PALLETE_COLOR_WHITE: Int = Color.parseColor("#FFFFFF")

val PALLETE_COLOR_BROWN: Int = Color.parseColor("#9A551D")

val PALLETE_COLOR_PINK: Int = Color.parseColor("#ED7EAD")

val PALLETE_COLOR_PURPLE: Int = Color.parseColor("#BA33E9")
