package com.jallelin.service.dto

import com.jallelin.annotation.Role

/** One chat turn sent to the activity API: who said it (ROLE_*) and what was said. */
data class Message(
    @Role val role: String,
    val content: String,
)
