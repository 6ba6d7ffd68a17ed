/*
 * Turns the find-ID reply into an AuthDTO.FindID. On a transport failure only RES_BAD_NETWORK is
 * posted to the event bus. Any HTTP response is passed with its status code, context and
 * requestCode to ApiHelper.handleResponse.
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

/**
 * ID 찾기
 * ===================================================================================================
 * 1. onResponse(Call<BaseResponse>, Response<BaseResponse>)
 * 2. onFailure(Call<BaseResponse>, Throwable)
 */
internal class FindIdCallback(private val context: Context, private val requestCode: Int) : Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.FindID(RestClient.RES_BAD_NETWORK))
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // For error statuses Retrofit's body() is null, so an empty BaseResponse is supplied
        // instead.
        val dto = AuthDTO.FindID(response.code(), response.body() ?: BaseResponse())
        ApiHelper.handleResponse(context, requestCode, response.code(), dto)
    }
}
