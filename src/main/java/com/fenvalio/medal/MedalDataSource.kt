package com.fenvalio.medal

import com.fenvalio.rest.MedalService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.dao.Medals
import javax.inject.Inject

/**
 * Reads the user's medals from the server; null when the call fails or is refused.
 */
class MedalDataSource @Inject constructor(private val api: MedalService) {

    suspend fun fetchMedals(accessKey: String?): List<Medals>? = runCatching {
        val response = api.fetchMedals(accessKey)
        val body = response.body()
        if (response.isSuccessful && body != null && body.code == RestClient.RES_OK) body.medals.orEmpty() else null
    }.getOrNull()
}
