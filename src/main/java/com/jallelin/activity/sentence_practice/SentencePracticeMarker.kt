/*
 * Declares a marker annotation kept at runtime, so reflection can detect it.
 */
package com.jallelin.activity.sentence_practice

@Retention(AnnotationRetention.RUNTIME)
annotation class SentencePracticeMarker
