/*
 * Fetches the book quiz detail for one content id; runCatching turns anything thrown by the
 * service call into a failed Result instead of propagating it.
 */
package com.jallelin.activity.book_quiz.usecase

import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.book_quiz.BookQuizDetailResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookQuizActivityDetailUsecase @Inject constructor(private val lauraApiService: LauraApiService) {
    suspend fun execute(contentId: String): Result<BookQuizDetailResponse> =
        runCatching {
            lauraApiService.getBookQuizDetail(contentId)
        }
}
