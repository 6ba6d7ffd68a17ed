package com.jallelin.activity.review_quiz.model

/** One review quiz, answered by voice and evaluated by its id. */
sealed interface Quiz {
    val quizId: Int
    val question: String
    val answer: String
}

/** A quiz on one of the book's words, answered by choosing among [options]. */
data class WordQuiz(
    override val quizId: Int,
    override val question: String,
    override val answer: String,
    val options: List<String>,
) : Quiz

/** A phonics quiz, answered by choosing among [options]. */
data class PhonicsQuiz(
    override val quizId: Int,
    override val question: String,
    override val answer: String,
    val options: List<String>,
) : Quiz

/** A question on the story, answered freely. */
data class ComprehensionQuiz(
    override val quizId: Int,
    override val question: String,
    override val answer: String,
) : Quiz

/** A phonics sound the review lists, with an example word. */
data class Phonics(
    val phonics: String,
    val example: String,
)
