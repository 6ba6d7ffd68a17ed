/*
 * Three distinct integer codes for loop mode, numbered one to three.
 */
package com.taldaro.coursebook.audio

const val LOOP_DISABLED = 1
const val LOOP_START_SELECTED = 2
const val LOOP_ENABLED = 3
