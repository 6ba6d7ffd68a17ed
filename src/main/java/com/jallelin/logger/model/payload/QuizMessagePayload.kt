package com.jallelin.logger.model.payload

/** A quiz question and the options offered. */
data class QuizMessagePayload(val question: String, val options: List<String>) : MessagePayload
