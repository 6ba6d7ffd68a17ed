package com.jallelin.activity.book_quiz.model

import com.jallelin.service.dto.book_quiz.BookQuizDetailResponse
import com.jallelin.service.dto.book_quiz.BookQuizItem

/** A book quiz as the screen plays it: the book and its questions in order. */
data class BookQuiz(
    val contentId: String,
    val title: String,
    val coverImage: String,
    val quizzes: List<BookQuizItem>,
) {
    companion object {
        fun from(response: BookQuizDetailResponse): BookQuiz =
            BookQuiz(response.contentId, response.title, response.coverImage, response.quizzes)
    }
}
