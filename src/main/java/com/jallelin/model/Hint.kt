package com.jallelin.model

/** One hint of a practice: a question and the answer that fits it. */
data class Hint(
    val question: String,
    val answer: String
)
