/*
 * Private Long constants for the sticky note's resize and keyboard animation durations.
 */
package com.taldaro.coursebook.note.sticky

private const val RESIZE_ANIMATION_DURATION: Long = 320

private const val KEYBOARD_ANIMATION_DURATION: Long = 180
