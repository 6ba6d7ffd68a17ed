package com.fenvalio.network.request

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.WordService
import com.fenvalio.rest.delivery.WordDTO
import com.fenvalio.rest.helper.ApiHelper
import com.fenvalio.rest.response.WordListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession

/**
 * Loads the user's saved words of a book with the stored access key. The answer is posted as
 * WordDTO.Words; a refused key (401) renews the key instead and posts AuthDTO.AccessKeyRenewed
 * with requestCode.
 */
object AccessKeyLoader {

    @JvmStatic
    fun load(context: Context, requestCode: Int, bid: String) {
        val service = RestClient.instance(context).create(WordService::class.java)
        val accessKey = UserSession.getString(context, "access_key")
        service.getWords(bid, accessKey).enqueue(object : Callback<WordListResponse> {
            override fun onFailure(call: Call<WordListResponse>, t: Throwable) {
                EventBusHolder.post(WordDTO.Words(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<WordListResponse>, response: Response<WordListResponse>) {
                ApiHelper.handleResponse(context, requestCode, response.code(), WordDTO.Words(response.code(), response.body()))
            }
        })
    }
}
