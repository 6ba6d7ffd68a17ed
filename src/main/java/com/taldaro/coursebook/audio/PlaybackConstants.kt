/*
 * Playback speed multipliers around normal speed, plus a private rewind timescale.
 */
package com.taldaro.coursebook.audio

const val NORMAL_PLAYBACK_SPEED = 1F
const val SLOW_PLAYBACK_SPEED = 0.75F
const val FAST_PLAYBACK_SPEED = 1.25F

private const val REWIND_TIMESCALE = 10_000L
