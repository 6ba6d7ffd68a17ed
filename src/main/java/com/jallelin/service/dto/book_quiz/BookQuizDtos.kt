package com.jallelin.service.dto.book_quiz

import com.jallelin.annotation.EnglishLevel
import com.jallelin.annotation.SubmitState

/** Answer of the book quiz detail: the book and its quiz questions in order. */
data class BookQuizDetailResponse(
    val contentId: String,
    val title: String,
    val coverImage: String,
    val quizzes: List<BookQuizItem>,
)

data class BookQuizItem(
    val quizId: Int,
    val question: String,
    val answer: String,
)

/** Body of the book quiz evaluation: the spoken answer to one quiz. */
data class BookQuizEvaluateAnswerRequest(
    val contentId: String,
    val quizId: Int,
    val userAnswer: String,
    @SubmitState val frontState: String,
    @EnglishLevel val answerLevel: String,
)

/** Answer of an evaluation: score 0..100, whether it counts as correct, and a remark. */
data class BookQuizEvaluateAnswerResponse(
    val score: Int,
    val correct: Boolean,
    val feedback: String,
)
