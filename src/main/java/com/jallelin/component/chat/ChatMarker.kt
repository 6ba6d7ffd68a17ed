/*
 * Marker annotation without members, retained at runtime for reflection.
 */
package com.jallelin.component.chat

@Retention(AnnotationRetention.RUNTIME)
annotation class ChatMarker
