/*
 * Turns a Retrofit find-password call's outcome into an AuthDTO.FindPassword result. A transport
 * failure is posted straight to the event bus as RES_BAD_NETWORK, while any HTTP reply goes to
 * ApiHelper.handleResponse.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FindPasswordCallback(private val context: Context, private val requestCode: Int) : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.FindPassword(RestClient.RES_BAD_NETWORK))
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // A null body is replaced by a default BaseResponse, so the result always carries a body
        // object.
        val result = AuthDTO.FindPassword(response.code(), response.body() ?: BaseResponse())
        ApiHelper.handleResponse(context, requestCode, response.code(), result)
    }
}
