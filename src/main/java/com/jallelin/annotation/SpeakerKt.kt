/*
 * Two speaker ints, one and two, exposed to Java as SpeakerKt members.
 */
@file:JvmName("SpeakerKt")

package com.jallelin.annotation

const val SPEAKER_LAURA = 1

const val SPEAKER_USER = 2
