/*
 * Bundles a book's review content with its three quiz lists, and merges those lists into one
 * ordered quiz sequence or a total count.
 */
package com.jallelin.activity.review_quiz.model

import com.jallelin.model.Book

data class ReviewQuiz(
    val contentId: String,
    val book: Book,
    val title: String,
    val words: List<String>,
    val phonics: List<Phonics>,
    val comprehensionQuizzes: List<ComprehensionQuiz>,
    val phonicsQuizzes: List<PhonicsQuiz>,
    val wordQuizzes: List<WordQuiz>
) {
    fun getAllQuizzes(): List<Quiz> {
        // Word quizzes first, then phonics, then comprehension; each quiz gets its own options list.
        val copiedWordQuizzes = wordQuizzes.toList().map { quiz ->
            quiz.copy(options = quiz.options.toList())
        }
        val copiedPhonicsQuizzes = phonicsQuizzes.toList().map { quiz ->
            quiz.copy(options = quiz.options.toList())
        }
        // Comprehension quizzes enter as the same objects; only the word and phonics quizzes go
        // through copy().
        return copiedWordQuizzes + copiedPhonicsQuizzes + comprehensionQuizzes.toList()
    }

    /**
     * Equals the size of getAllQuizzes(); for example, 3 word, 2 phonics and 1 comprehension quiz
     * give 6.
     */
    fun getTotalQuizCount(): Int {
        return wordQuizzes.size + phonicsQuizzes.size + comprehensionQuizzes.size
    }
}
