/*
 * Reports whether a possibly null key event is the Enter key going down, so null events and key
 * releases yield false.
 */
package com.taldaro.coursebook.search

import android.view.KeyEvent

private const val MOVE_ANIMATION_DURATION = 180L

private const val BOTTOM_SHADOW_HEIGHT = 64

fun isEnterKeyPress(event: KeyEvent?): Boolean = event.isEnterKeyDown()

private fun KeyEvent?.isEnterKeyDown(): Boolean =
    this != null && this.action == KeyEvent.ACTION_DOWN && this.keyCode == KeyEvent.KEYCODE_ENTER
