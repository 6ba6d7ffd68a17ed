/*
 * Turns the profile-image deletion reply into an AuthDTO.ProfileImageDeleted. A transport failure
 * posts only RES_BAD_NETWORK to the event bus. Any HTTP response, success or error, is passed with
 * its status code, context and requestCode to ApiHelper.handleResponse.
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
 * 프로필 이미지 삭제
 * ===================================================================================================
 * 1. onResponse(Call<BaseResponse>, Response<BaseResponse>)
 * 2. onFailure(Call<BaseResponse>, Throwable)
 */
internal class ProfileImageDeletedCallback(private val context: Context, private val requestCode: Int) :
    Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.ProfileImageDeleted(RestClient.RES_BAD_NETWORK))
    }


    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // An error status leaves Retrofit's body() null, so an empty BaseResponse keeps the DTO
        // body non-null.
        val dto = AuthDTO.ProfileImageDeleted(response.code(), response.body()?: BaseResponse())
        ApiHelper.handleResponse(context, requestCode, response.code(), dto)
    }


}
