/*
 * Declares a margin constant of 8, visible only inside this file.
 */
package com.jallelin.activity.review_quiz.modal

private const val margin = 8
