package chat

/**
 * A plain text line of a chat list (no speaker, no audio), shown by the adapter's text row.
 */
data class TextMessage(val text: String) : ChatMessage
