package com.jallelin.service.dto.review_quiz

import com.jallelin.annotation.EnglishLevel

/** Answer of the review quiz detail: the book, its words and its word/phonics/comprehension quizzes. */
data class ReviewQuizDetailResponse(
    val contentId: String,
    val title: String,
    val coverImage: String,
    val words: List<String>,
    val quizzes: List<ReviewQuizItem>,
)

/** One quiz; [quizType] is "word", "phonics" or "comprehension". */
data class ReviewQuizItem(
    val quizId: Int,
    val quizType: String,
    val question: String,
    val answer: String,
    val options: List<String>,
)

data class ReviewQuizEvaluateAnswerRequest(
    val contentId: String,
    val quizType: String,
    val quizId: Int,
    val submittedAnswer: String,
    @EnglishLevel val englishLevel: String,
)

data class ReviewQuizEvaluateAnswerResponse(
    val score: Int,
    val correct: Boolean,
    val feedback: String,
)
