/*
 * Builds user-facing strings about expected words: fixed English text for a single word or a
 * comma-separated list, and a resource-formatted description of chat text messages.
 */
package com.jallelin.utils

import android.content.Context
import chat.ChatMessage
import chat.TextMessage
import com.jallelin.activity.R

/**
 * Centralized store for formatting expected word messages.
 */
object WordExpectationMessages {

    fun expectedWordMessage(expectedWord: String): String =
        "Expected word: $expectedWord"

    fun oneOfMessage(options: List<String>): String {
        val formatted = options.joinToString(separator = ", ")
        return "Words expected one of: $formatted"
    }

    fun describeMessage(context: Context, message: ChatMessage?): String? {
        // Null and any ChatMessage that is not a TextMessage yield null.
        if (message !is TextMessage) return null
        return context.getString(R.string.word_message_format, message.text)
    }
}
