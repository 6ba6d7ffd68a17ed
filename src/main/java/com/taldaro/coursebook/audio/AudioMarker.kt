/*
 * Declares an annotation kept at runtime so reflection can read it.
 */
package com.taldaro.coursebook.audio

@Retention(AnnotationRetention.RUNTIME)
annotation class AudioMarker
