/*
 * Fetches review quiz detail for a content id through LauraApiService. The response, or any
 * exception thrown, is wrapped in a Result so callers handle failure without try/catch.
 */
package com.jallelin.activity.review_quiz.usecase

import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.review_quiz.ReviewQuizDetailResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewQuizActivityDetailUsecase @Inject constructor(
    private val lauraApiService: LauraApiService,
) {
    suspend fun loadDetail(contentId: String): Result<ReviewQuizDetailResponse> =
        runCatching {
            lauraApiService.getReviewQuizDetail(contentId)
        }
}
