/*
 * Defines string keys for the word, phonics and comprehension quiz kinds.
 */
package com.jallelin.activity.review_quiz.model

private const val REVIEW_QUIZ_TYPE_WORD = "word"

private const val REVIEW_QUIZ_TYPE_PHONICS = "phonics"

private const val REVIEW_QUIZ_TYPE_COMPREHENSION = "comprehension"
