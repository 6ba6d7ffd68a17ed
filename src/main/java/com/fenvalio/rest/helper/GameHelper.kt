/*
 * Requests details for the games in bidList and reports the outcome as a
 * GameAssetSignedURLPrepared event. A Retrofit client is built on each call from that same
 * bidList. The callback keeps the caller's requestByUser and autoUpdate flags so they reach the
 * posted event.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.ApiClient2
import com.fenvalio.rest.GamesApi
import com.fenvalio.rest.delivery.GameDTO
import com.fenvalio.rest.response.GamesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object GameHelper {
    fun requestGames(context: Context, bidList: String, requestByUser: Boolean, autoUpdate: Boolean) {
        val apiService = ApiClient2.createRetrofit(context, bidList).create(GamesApi::class.java)

        val call = apiService.fetchGameDetails(bidList)

        call.enqueue(GameCallback(requestByUser, autoUpdate))
    }

    class GameCallback(private val requestByUser: Boolean, private val autoUpdate: Boolean) : Callback<GamesResponse> {
        override fun onFailure(call: Call<GamesResponse>, t: Throwable) {
            // A failure posts status -1 with no body, and both flags are false whatever the
            // request was made with.
            EventBusHolder.post(
                GameDTO.GameAssetSignedURLPrepared(
                    -1,
                    null,
                    false,
                    false
                )
            )
        }

        override fun onResponse(
            call: Call<GamesResponse>,
            response: Response<GamesResponse>
        ) {
            // Every received reply is posted directly, with no unauthorized handling. Retrofit
            // leaves the body null for unsuccessful statuses.
            EventBusHolder.post(
                GameDTO.GameAssetSignedURLPrepared(
                    response.code(),
                    response.body(),
                    requestByUser,
                    autoUpdate
                )
            )
        }
    }
}
