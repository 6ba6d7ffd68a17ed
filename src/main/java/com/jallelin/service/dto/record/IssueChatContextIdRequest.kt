package com.jallelin.service.dto.record

/**
 * Private, so only this file can read it.
 */
private const val PLATFORM_PLAYGROUND = "PLAYGROUND"

/** Body of POST /api/v1/record/chat-context: the content and activity a chat is opened for. */
data class IssueChatContextIdRequest(
    val contentId: String,
    val activityType: String,
    val platform: String = PLATFORM_PLAYGROUND,
)
