/*
 * Keeps an in-memory chat history and publishes it through LiveData. Every add or clear edits
 * allMessages first and then sets textMessages to that list, while grammar results change an
 * existing entry in place and report its position via updatedMessageIndex. Adding anything drops
 * end-of-review entries first, so at most one exists and only as the newest entry. LiveData value
 * writes here require callers on the main thread.
 */
package com.jallelin.component.chat

import androidx.lifecycle.MutableLiveData
import com.jallelin.model.GrammarCheckResult
import chat.AnalysisMessage
import chat.ChatMessage
import chat.SpeakerMessage
import chat.ChatTextMessage
import chat.EndOfReviewMessage

class ChatStoreImpl : ChatStore {

    private val allMessages = mutableListOf<ChatMessage>()

    /**
     * Three of these filters match EndOfReviewMessage; one matches AnalysisMessage.
     */
    private object ResetMessageFilter : (ChatMessage) -> Boolean {
        override fun invoke(message: ChatMessage): Boolean =
            message is EndOfReviewMessage
    }

    private object ResetPlaceholderFilter : (ChatMessage) -> Boolean {
        override fun invoke(message: ChatMessage): Boolean =
            message is AnalysisMessage
    }

    private object AppendMessageFilter : (ChatMessage) -> Boolean {
        override fun invoke(message: ChatMessage): Boolean =
            message is EndOfReviewMessage
    }

    private object RemoveMessageFilter : (ChatMessage) -> Boolean {
        override fun invoke(message: ChatMessage): Boolean =
            message is EndOfReviewMessage
    }

    override val textMessages = MutableLiveData<MutableList<ChatMessage>>()

    /**
     * -1 means no entry has been updated yet.
     */
    override val updatedMessageIndex = MutableLiveData<Int>(-1)


    /**
     * Fetches all messages which are of type [SpeakerMessage]
     *
     * @return List<SpeakerMessage>
     *
     */
    override fun getChatItems(): List<SpeakerMessage> {
        // Value is null before the first add or clear, giving an empty list.
        return textMessages.value?.filterIsInstance<SpeakerMessage>() ?: emptyList()
    }

    override fun clearMessages() {
        allMessages.removeAll(ResetMessageFilter)
        allMessages.removeAll(ResetPlaceholderFilter)
        textMessages.value = allMessages
    }

    override fun attachGrammarCheck(message: String, grammarCheckResult: GrammarCheckResult) {
        // Newest match wins: USER messages "hi" at indexes 1 and 4 mark index 4; no match posts
        // nothing.
        val target = getChatItems().filterIsInstance<ChatTextMessage>().findLast {
            it.role() == "USER" && it.message == message
        }

        target?.let {
            it.grammarCheckResult = grammarCheckResult
            updatedMessageIndex.value = allMessages.indexOf(target)
        }
    }

    /**
     * Reads allMessages directly, so it counts even before textMessages is first set.
     */
    override fun countMessagesByRole(role: String): Int {
        return allMessages
            .filterIsInstance<SpeakerMessage>()
            .count { (it.role() == role) }
    }

    override fun findLastMessageByRole(role: String): SpeakerMessage? {
        return getChatItems().findLast { (it.role() == role) }
    }

    override fun addPlaceholderMessage(speaker: Int) {
        allMessages.removeAll(RemoveMessageFilter)
        allMessages += AnalysisMessage(speaker)
        textMessages.value = allMessages
    }

    override fun addMessage(message: ChatMessage) {
        allMessages.removeAll(AppendMessageFilter)
        allMessages += message
        textMessages.value = allMessages
    }
}
