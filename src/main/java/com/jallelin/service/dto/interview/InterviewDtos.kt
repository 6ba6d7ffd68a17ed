package com.jallelin.service.dto.interview

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.dto.Message

/** Answer of the interview detail: the book and the characters that can be interviewed. */
data class InterviewDetailResponse(
    val episodeId: String,
    val title: String,
    val coverImage: String,
    val characters: List<InterviewCharacterItem>,
)

data class InterviewCharacterItem(
    val characterId: Int,
    val name: String,
    val imageUrl: String,
)

data class InterviewChatRequest(
    val episodeId: String,
    val messages: List<Message>,
    val characterId: Int,
    @EnglishLevel val englishLevel: String,
)

/** The character's reply. */
data class InterviewChatResponse(
    val role: String,
    val content: String,
)

data class RecommendedQuestionRequest(
    val episodeId: String,
    val characterId: Int,
    @EnglishLevel val englishLevel: String,
)

/** Questions the user may ask the character. */
data class InterviewRecommendedQuestionResponse(val questions: List<String>)
