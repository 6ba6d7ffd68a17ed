/*
 * Sends the lookup asynchronously through Retrofit with the session's access key, and splits the
 * outcome by whether any HTTP answer came back.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.DictionaryService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.DictionaryDTO
import com.fenvalio.rest.response.DictionaryResponse
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Looks a word up in the dictionary; the result reaches listeners as a DictionaryDTO.Find on the
 * event bus.
 */
object DictionaryHelper : ApiHelper() {

    @JvmStatic
    fun search(context: Context, requestCode: Int, word: String) {
        val service = RestClient.instance(context).create(DictionaryService::class.java)
        val accessKey = UserSession.getString(context, "access_key")
        service.search(word, accessKey).enqueue(object : Callback<DictionaryResponse> {
            override fun onFailure(call: Call<DictionaryResponse>, t: Throwable) {
                // No HTTP answer arrived, so there is no status code; RES_BAD_NETWORK is posted as
                // the code, bypassing ApiHelper.handleResponse.
                EventBusHolder.post(DictionaryDTO.Find(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<DictionaryResponse>, response: Response<DictionaryResponse>) {
                // Error statuses arrive here too; Retrofit's body() is null for them, so the Find
                // then carries only the status code.
                DictionaryDTO.Find(response.code(), response.body()).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }
}
