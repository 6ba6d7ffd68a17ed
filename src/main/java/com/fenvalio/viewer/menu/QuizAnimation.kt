package com.fenvalio.viewer.menu

/**
 * Animation Duration for quiz view.
 */
private const val QUIZ_ANIM_DURATION = 280L
