package chat

/**
 * A button line in a chat list (for example "try another quiz"); [action] tells the screen what
 * the tap asks for.
 */
data class ActionMessage(val label: String, val action: String = "") : ChatMessage
