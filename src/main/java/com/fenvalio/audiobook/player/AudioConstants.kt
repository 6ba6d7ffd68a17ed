/*
 * Declares a single private constant, visible only inside this file.
 */
package com.fenvalio.audiobook.player

private const val AUDIO_DURATION_PLACEHOLDER = 300L
