package com.taldaro.viewer.blind

/**
 * Name of the preference file holding the blur state.
 */
private const val PREF_BLURRING: String = "viewer_blur"

/**
 * Preference key for blur state
 */
private const val BLUR: String = "isBlurring"
