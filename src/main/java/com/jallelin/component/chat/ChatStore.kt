package com.jallelin.component.chat

import androidx.lifecycle.MutableLiveData
import com.jallelin.model.GrammarCheckResult
import chat.ChatMessage
import chat.SpeakerMessage

interface ChatStore {
    /** Delivers the current list of chat messages after messages are added or removed. */
    val textMessages: MutableLiveData<MutableList<ChatMessage>>

    /**
     * Posts the list index of a message whose content changed while the list itself did not.
     */
    val updatedMessageIndex : MutableLiveData<Int>

    /** Returns only the entries of the current list that are [SpeakerMessage]s. */
    fun getChatItems(): List<SpeakerMessage>
    /** Removes end-of-review entries and analysis placeholders. */
    fun clearMessages()

    /**
     * Targets the last user text message whose text equals [message].
     */
    fun attachGrammarCheck(message: String, grammarCheckResult: GrammarCheckResult)

    fun countMessagesByRole(role:String) : Int

    fun findLastMessageByRole(role: String): SpeakerMessage?

    fun addPlaceholderMessage(
        speaker: Int
    )

    /**
     * Implementations remove end-of-review entries before adding.
     */
    fun addMessage(message: ChatMessage)
}
