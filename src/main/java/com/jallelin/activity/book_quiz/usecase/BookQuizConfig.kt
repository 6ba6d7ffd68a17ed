/*
 * Declares a retry limit of three that only code in this file can read.
 */
package com.jallelin.activity.book_quiz.usecase

private const val MAX_RETRY_COUNT = 3
