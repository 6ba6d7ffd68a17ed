/*
 * Loads the sentence practice detail for one content id through LauraApiService.
 */
package com.jallelin.activity.sentence_practice.usecase

import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.sentence_practice.SentencePracticeDetailResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SentencePracticeActivityDetailUsecase @Inject constructor(
    private val lauraApiService: LauraApiService,
) {
    suspend fun execute(
        contentId: String,
    ): Result<SentencePracticeDetailResponse> = runCatching {
        // The labeled return leaves only the runCatching lambda, so a thrown exception still ends
        // up as a failed Result.
        return@runCatching lauraApiService.getSentencePracticeDetail(contentId)
    }
}
