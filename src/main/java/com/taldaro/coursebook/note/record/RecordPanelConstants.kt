/*
 * Private integer constants for the record panel's width, shadow width and maximum progress.
 */
package com.taldaro.coursebook.note.record

private const val RECORD_PANEL_WIDTH = 720

private const val SHADOW_WIDTH = 90

private const val MAX_PROGRESS = 1000
