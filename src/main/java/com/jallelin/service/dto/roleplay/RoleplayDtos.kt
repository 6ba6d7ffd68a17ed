package com.jallelin.service.dto.roleplay

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.dto.Message

/** Answer of the role-play detail: the book, the scenario to play and hints for the user. */
data class RoleplayDetailResponse(
    val contentId: String,
    val title: String,
    val coverImage: String,
    val scenario: String,
    val hints: List<String>,
)

data class RoleplayChatRequest(
    val contentId: String,
    val messages: List<Message>,
    @EnglishLevel val userEnglishLevel: String,
)

/** The partner's next line. */
data class RoleplayChatResponse(
    val role: String,
    val content: String,
)
