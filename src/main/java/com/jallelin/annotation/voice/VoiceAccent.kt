/*
 * Parameterless marker annotation, retained at runtime so reflection can find it.
 */
package com.jallelin.annotation.voice

@Retention(AnnotationRetention.RUNTIME)
annotation class VoiceAccent
