package chat

/**
 * A button line in a chat list: [label] is shown on the button and [getText] is what a tap opens
 * (for example the key answer of a comprehension quiz).
 */
data class ActionMessage(val label: String, private val text: String) : ChatMessage {
    fun getText(): String = text
}
