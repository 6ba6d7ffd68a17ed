package com.jallelin.logger.model.payload

/** A spoken or shown text, with the recording it came from when there is one. */
data class TextMessagePayload(val text: String, val audioUrl: String? = null) : MessagePayload
