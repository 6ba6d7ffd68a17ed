package com.taldaro.coursebook.pentool

// Different pen thickness values.
const val THICKNESS_10 = 5

/**
 * The steps grow unevenly (5, 13, 25, 38); the names do not give the values.
 */
const val THICKNESS_20 = 13

const val THICKNESS_30 = 25

const val THICKNESS_40 = 38
