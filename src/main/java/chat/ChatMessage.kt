package chat

/**
 * An entry of a chat list (a spoken text, a placeholder while a voice is analysed, an action or
 * the end-of-review mark). Written from its callers (ChatStore, MessageAdapter).
 */
interface ChatMessage
