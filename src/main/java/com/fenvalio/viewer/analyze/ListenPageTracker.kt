package com.fenvalio.viewer.analyze

/** Listen model: 90% listened */
@Suppress("unused")
private const val COMPLETE_PROGRESS = 90
