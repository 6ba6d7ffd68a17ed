package com.fenvalio.rest

import com.fenvalio.rest.response.MedalResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The medals the user has earned (attendance and reading).
 */
interface MedalService {
    @FormUrlEncoded
    @POST("v2/medals")
    suspend fun fetchMedals(@Field("accessKey") accessKey: String?): Response<MedalResponse>
}
