/*
 * Bodies of the sentence practice calls. The detail gives the contentId and key phrase; the filled
 * sentence is then scored, discussed in chat, or used for a follow-up question, and each of those
 * requests repeats the contentId, the expected answer and the English level.
 */
package com.jallelin.service.dto.sentence_practice

import com.jallelin.annotation.EnglishLevel
import com.jallelin.annotation.SubmitState
import com.jallelin.service.dto.Message

/** Answer of the sentence practice detail: the key phrase ("**" marks a blank), keywords and model sentences. */
data class SentencePracticeDetailResponse(
    val contentId: String,
    val keyPhrase: String,
    val keywords: List<String>,
    val sentences: List<String>,
)

/**
 * Sends both the expected and the user's answer, plus the key phrase they fill; state holds a
 * SubmitState value.
 */
data class SentencePracticeEvaluateAnswerRequest(
    val contentId: String,
    val keyPhrase: String,
    val correctAnswer: String,
    val userAnswer: String,
    @SubmitState val state: String,
    @EnglishLevel val englishLevel: String,
)

/**
 * Same score, correct and feedback shape as the two quiz evaluation replies.
 */
data class SentencePracticeEvaluateAnswerResponse(
    val score: Int,
    val correct: Boolean,
    val feedback: String,
)

/**
 * messages holds the chat so far; correctAnswer ties the chat to the practised sentence.
 */
data class SentencePracticeChatMessageRequest(
    val contentId: String,
    val correctAnswer: String,
    val messages: List<Message>,
    @EnglishLevel val englishLevel: String,
)

data class SentencePracticeChatMessageResponse(
    val role: String,
    val content: String,
)

/**
 * Carries no messages: the question is based only on the sentence and level.
 */
data class SentencePracticeGenerateQuestionRequest(
    val contentId: String,
    val correctAnswer: String,
    @EnglishLevel val englishLevel: String,
)

/** A follow-up question about the user's sentence. */
data class SentencePracticeGenerateQuestionResponse(val question: String)
