package chat

/**
 * A spoken chat entry as the chat APIs take it: role and content, read from [SpeakerMessage].
 */
interface ChatMessage2 : SpeakerMessage {
    val role: String get() = role()
    val content: String get() = messageText()
}
