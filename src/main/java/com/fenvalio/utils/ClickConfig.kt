package com.fenvalio.utils

/**
 * This is file-private, so no other file can read this interval.
 */
private const val MIN_CLICK_INTERVAL = 600L
