package com.taldaro.coursebook.pentool

// Pen tool preference keys.
private const val PREFERENCE_NAME = "pentool"

/**
 * Pen color preference key.
 */
private const val KEY_COLOR = "pen_color"

/**
 * Pen thickness preference key.
 */
private const val KEY_THICKNESS = "pen_thickness"
