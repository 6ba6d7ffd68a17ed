/*
 * Retrofit lookup of one word; the caller runs the returned Call.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.DictionaryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Dictionary lookup of one word.
 */
interface DictionaryService {
    /**
     * A null accessKey is left out of the query.
     */
    @GET("dictionary")
    fun search(@Query("word") word: String, @Query("accessKey") accessKey: String?): Call<DictionaryResponse>
}
