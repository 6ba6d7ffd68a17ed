/*
 * Private Long constants for the pen tool's toggle, handle-reposition and alpha animations.
 */
package com.taldaro.coursebook.pentool

private const val TOGGLE_DURATION: Long = 240

private const val HANDLE_REPOSITION_DURATION: Long = 360

private const val ALPHA_DURATION: Long = 120
