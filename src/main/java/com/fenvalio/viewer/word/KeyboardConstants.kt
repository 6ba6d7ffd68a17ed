package com.fenvalio.viewer.word

/**
 * Min height of keyboard
 */
private const val MIN_KEYBOARD_HEIGHT = 150
