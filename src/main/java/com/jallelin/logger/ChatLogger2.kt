package com.jallelin.logger

/**
 * [ChatLogger] as the voice-chat view models use it: pending records are the logs not flushed yet.
 */
interface ChatLogger2 : ChatLogger {
    suspend fun submitPendingRecords() = flushLogs()
}
