package com.fenvalio.viewer.analyze

/**
 * Percentage threshold, lower than the listen model's 90.
 */
private const val COMPLETE_PROGRESS = 80

/**
 * Milliseconds, going by the note beside it.
 */
private const val MIN_READ_TIME_PER_PAGE = 1_000 // read page for at least a second
