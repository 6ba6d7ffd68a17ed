/*
 * Restricts annotated ints, through an IntDef lint check, to the five chat-state constants.
 */
package com.jallelin.annotation

import androidx.annotation.IntDef

@IntDef(
    CHAT_STATE_INTRO,
    CHAT_STATE_USER_ROUND,
    CHAT_STATE_LAURA_ROUND,
    CHAT_STATE_SPEAK_LAST_WORD,
    CHAT_STATE_ENDED
)
annotation class ChatState
