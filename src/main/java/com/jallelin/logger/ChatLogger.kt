package com.jallelin.logger

import com.jallelin.annotation.Role

/**
 * Keeps the chat of one activity as message logs and submits them to the chat record API.
 */
interface ChatLogger {
    fun logText(@Role role: String, text: String, audioUrl: String? = null)

    fun logQuiz(@Role role: String, question: String, options: List<String>)

    fun logImage(@Role role: String, imageUrl: String)

    fun logAnswer(@Role role: String, answer: String, audioUrl: String? = null)

    /** Submits the logs added since the last flush. */
    suspend fun flushLogs()
}
