/*
 * Holds a minimum keyboard height constant that is private to this file.
 */
package com.taldaro.coursebook.device

private const val MIN_KEYBOARD_HEIGHT = 150
