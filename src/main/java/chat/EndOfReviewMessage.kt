package chat

/**
 * Mark put at the end of a reviewed chat list; at most one stands, always last.
 */
class EndOfReviewMessage : ChatMessage
