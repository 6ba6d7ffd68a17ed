/*
 * Fetches the detail for one roleplay content ID from the API service. Any thrown exception
 * becomes a failed Result instead of propagating.
 */
package com.jallelin.activity.roleplay.usecase

import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.roleplay.RoleplayDetailResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoleplayActivityDetailUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {

    suspend fun fetchDetail(
        contentId: String,
    ): Result<RoleplayDetailResponse> {
        return runCatching {
            lauraApiService.getDetail(
                id = contentId
            )
        }
    }
}
