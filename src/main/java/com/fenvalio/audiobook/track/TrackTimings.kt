/*
 * Declares one duration constant, visible only inside this file.
 */
package com.fenvalio.audiobook.track

private const val MOVE_SEARCH_DURATION: Long = 500
