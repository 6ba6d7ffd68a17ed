package chat

/**
 * Placeholder shown while a recording is analysed; [type] 1 gets the highlighted layout.
 */
data class AnalysisMessage(val type: Int) : ChatMessage
