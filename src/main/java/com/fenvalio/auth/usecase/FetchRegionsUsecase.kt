/*
 * Loads the region list from the repository, returning an empty list when the call throws or the
 * response has no body.
 */
package com.fenvalio.auth.usecase

import com.fenvalio.rest.response.dao.Region
import javax.inject.Inject
import javax.inject.Singleton
import region.RegionRepository

@Singleton
class FetchRegionsUsecase @Inject constructor(
    private val repository: RegionRepository,
) {

    suspend fun fetchRegions(): List<Region> =
        runCatching { repository.getRegions().body() }.getOrNull() ?: emptyList()
}
