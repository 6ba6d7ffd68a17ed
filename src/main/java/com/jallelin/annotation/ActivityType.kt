/*
 * Marks String parameters or fields so that lint accepts only the ActivityTypes constants.
 */
package com.jallelin.annotation

import androidx.annotation.StringDef

@StringDef(
    ActivityTypes.SENTENCE_PRACTICE,
    ActivityTypes.BOOK_QUIZ,
    ActivityTypes.REVIEW_QUIZ,
    ActivityTypes.ROLEPLAY,
    ActivityTypes.INTERVIEW_CHARACTER
)
annotation class ActivityType
