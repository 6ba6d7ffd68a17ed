/*
 * Top-level chat-state ints in ascending order, exposed to Java through the ChatStateKt class and
 * referenced by @ChatState.
 */
@file:JvmName("ChatStateKt")

package com.jallelin.annotation

const val CHAT_STATE_INTRO = 0

const val CHAT_STATE_USER_ROUND = 100

const val CHAT_STATE_LAURA_ROUND = 200

const val CHAT_STATE_SPEAK_LAST_WORD = 299

const val CHAT_STATE_ENDED = 300
