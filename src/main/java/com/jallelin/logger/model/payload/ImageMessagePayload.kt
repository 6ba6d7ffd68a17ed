package com.jallelin.logger.model.payload

/** An image shown in the chat. */
data class ImageMessagePayload(val imageUrl: String) : MessagePayload
