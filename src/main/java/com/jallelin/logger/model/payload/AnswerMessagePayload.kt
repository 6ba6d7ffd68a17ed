package com.jallelin.logger.model.payload

/** An answer given to a quiz, with its recording when spoken. */
data class AnswerMessagePayload(val answer: String, val audioUrl: String? = null) : MessagePayload
