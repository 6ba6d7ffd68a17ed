/*
 * Loads the details of one interview episode by its content id, returning the service's response,
 * or any thrown exception, wrapped in a Result.
 */
package com.jallelin.activity.interview.usecase

import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.interview.InterviewDetailResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterviewActivityDetailUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {
    suspend fun execute(contentId: String): Result<InterviewDetailResponse> {
        return runCatching {
            lauraApiService.interviewDetail(episodeId = contentId)
        }
    }
}
