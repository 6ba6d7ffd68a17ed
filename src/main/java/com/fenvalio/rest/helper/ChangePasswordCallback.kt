/*
 * Turns the password-change reply into an AuthDTO.ChangePassword. A transport failure goes
 * straight to the event bus as RES_BAD_NETWORK with a null body. Any HTTP response, 2xx or not,
 * goes with its status code, context and requestCode to ApiHelper.handleResponse.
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
 * 비밀번호 변경
 * ===================================================================================================
 * 1. onResponse(Call<BaseResponse>, Response<BaseResponse>)
 * 2. onFailure(Call<BaseResponse>, Throwable)
 */
internal class ChangePasswordCallback(private val context: Context, private val requestCode: Int) :
    Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.ChangePassword(RestClient.RES_BAD_NETWORK, null))
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Retrofit leaves body() null for error statuses, so an empty BaseResponse is used and the
        // DTO body is never null here.
        val dto = AuthDTO.ChangePassword(response.code(), response.body() ?: BaseResponse())
        ApiHelper.handleResponse(context, requestCode, response.code(), dto)
    }


}
