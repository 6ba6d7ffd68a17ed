/*
 * Declares a memberless annotation; Kotlin defaults give it runtime retention and no target
 * limits.
 */
package com.taldaro.coursebook.pentool

annotation class PenToolMarker
