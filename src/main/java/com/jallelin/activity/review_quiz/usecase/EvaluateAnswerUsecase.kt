/*
 * Submits a learner's answer to a review quiz for evaluation. The arguments are packed into a
 * request object and sent through LauraApiService. Any exception thrown while building or sending
 * the request is captured in the returned Result rather than propagated, so callers must check for
 * failure.
 */
package com.jallelin.activity.review_quiz.usecase

import com.jallelin.annotation.EnglishLevel
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.review_quiz.ReviewQuizEvaluateAnswerRequest
import com.jallelin.service.dto.review_quiz.ReviewQuizEvaluateAnswerResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvaluateAnswerUsecase @Inject constructor(
    private val lauraApiService: LauraApiService,
) {
    suspend fun evaluateAnswer(
        chatContextId: String,
        contentId: String,
        quizId: Int,
        quizType: String,
        submittedAnswer: String,
        @EnglishLevel englishLevel: String,
    ): Result<ReviewQuizEvaluateAnswerResponse> =
        runCatching {
            val request =
                ReviewQuizEvaluateAnswerRequest(
                    contentId = contentId,
                    quizType = quizType,
                    quizId = quizId,
                    submittedAnswer = submittedAnswer,
                    englishLevel = englishLevel,
                )

            // chatContextId is passed as a separate argument, while everything else travels inside
            // the request body.
            lauraApiService.evaluateAnswer(
                chatContextId,
                request,
            )
        }
}
