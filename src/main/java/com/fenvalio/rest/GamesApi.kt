/*
 * Retrofit GET of content details, sending the bid list as the bids query parameter.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.GamesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GamesApi {

    @GET("/api/content/details")
    fun fetchGameDetails(@Query("bids") bids: String): Call<GamesResponse>

}
