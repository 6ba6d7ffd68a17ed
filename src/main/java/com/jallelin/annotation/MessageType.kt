/*
 * Annotation that limits Strings, through lint, to the five MessageTypes constants.
 */
package com.jallelin.annotation

import androidx.annotation.StringDef

@StringDef(MessageTypes.TEXT, MessageTypes.IMAGE, MessageTypes.ANSWER, MessageTypes.QUIZ, MessageTypes.EXTRA)
annotation class MessageType
