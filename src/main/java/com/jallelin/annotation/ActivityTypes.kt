/*
 * Activity identifiers as compile-time String constants, the only values lint allows under
 * @ActivityType.
 */
package com.jallelin.annotation

object ActivityTypes {

    const val SENTENCE_PRACTICE = "sentence-practice"

    const val BOOK_QUIZ = "book-quiz"

    const val REVIEW_QUIZ = "review-quiz"

    const val ROLEPLAY = "role-play"

    const val INTERVIEW_CHARACTER = "interview"
}
