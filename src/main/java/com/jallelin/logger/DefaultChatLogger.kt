/*
 * Collects chat messages of four kinds in memory, each tagged with a role and with its position in
 * the list, and submits them in batches for one chat context. The four log methods only append
 * entries. flushLogs sends the entries added since the previous flush through the submit use case
 * and then moves a cursor past them. Entries are never removed, so each index always equals the
 * entry's list position.
 */
package com.jallelin.logger

import com.jallelin.annotation.Role
import com.jallelin.logger.model.MessageLog
import com.jallelin.logger.model.payload.AnswerMessagePayload
import com.jallelin.logger.model.payload.ImageMessagePayload
import com.jallelin.logger.model.payload.QuizMessagePayload
import com.jallelin.logger.model.payload.TextMessagePayload
import com.jallelin.service.usecase.SubmitChatRecordUsecase2

class DefaultChatLogger(
    private val chatContextId: String,
    private val submitChatRecordUsecase: SubmitChatRecordUsecase2
) : ChatLogger2 {

    /**
     * Append-only history of every logged message for this chat context.
     */
    private val messageLogs = mutableListOf<MessageLog>()
    /**
     * Count of entries already handed to the use case. For example, after flushing 3 entries and
     * logging 2 more, the next flush sends indices 3 and 4.
     */
    private var submittedMessageIndex = 0

    override fun logText(@Role role: String, text: String, audioUrl: String?) {
        // The size is read before the add, so the first entry gets index 0.
        messageLogs.add(
            MessageLog(
                index = messageLogs.size,
                role = role,
                type = "text",
                payload = TextMessagePayload(text = text, audioUrl = audioUrl)
            )
        )
    }

    override fun logQuiz(@Role role: String, question: String, options: List<String>) {
        messageLogs.add(
            MessageLog(
                index = messageLogs.size,
                role = role,
                type = "quiz",
                payload = QuizMessagePayload(question = question, options = options)
            )
        )
    }

    override fun logImage(@Role role: String, imageUrl: String) {
        messageLogs.add(
            MessageLog(
                index = messageLogs.size,
                role = role,
                type = "image",
                payload = ImageMessagePayload(imageUrl = imageUrl)
            )
        )
    }

    override fun logAnswer(@Role role: String, answer: String, audioUrl: String?) {
        messageLogs.add(
            MessageLog(
                index = messageLogs.size,
                role = role,
                type = "answer",
                payload = AnswerMessagePayload(answer = answer, audioUrl = audioUrl)
            )
        )
    }

    override suspend fun flushLogs() {
        // Only the logs added since the last flush are submitted
        val batch = messageLogs.subList(submittedMessageIndex, messageLogs.size)
        // With nothing new since the last flush, execute is not called.
        if (batch.isEmpty()) return
        // The cursor advances before the suspending submit, so a flush that starts meanwhile sends
        // only newer entries.
        submittedMessageIndex = messageLogs.size
        submitChatRecordUsecase.execute(chatContextId, batch)
    }
}
