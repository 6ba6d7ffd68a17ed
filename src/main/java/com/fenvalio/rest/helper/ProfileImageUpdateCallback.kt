/*
 * Turns the profile-image upload reply into an AuthDTO.ProfileImageUpdated carrying the
 * ProfileResponse. A transport failure, or a response whose body is null, is posted to the event
 * bus as RES_BAD_NETWORK with no body. Only responses with a body reach ApiHelper.handleResponse
 * with context and requestCode.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.ProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 프로필 이미지 업데이트
 * ===================================================================================================
 * 1. onResponse(Call<ProfileResponse>, Response<ProfileResponse>)
 * 2. onFailure(Call<ProfileResponse>, Throwable)
 */

internal class ProfileImageUpdateCallback(private val context: Context, private val requestCode: Int) :
    Callback<ProfileResponse> {

    /**
     * 실패
     */
    override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.ProfileImageUpdated(RestClient.RES_BAD_NETWORK, null))
    }

    override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
        runCatching {
            // body()!! throws when the body is null, as Retrofit leaves it for non-2xx statuses,
            // and runCatching routes that into onFailure below.
            AuthDTO.ProfileImageUpdated(response.code(), response.body()!!)
        }.onSuccess {
            ApiHelper.handleResponse(context, requestCode, response.code(), it)
        }.onFailure {
            // So a 404 or 500 reply is reported as RES_BAD_NETWORK, not with its own status code.
            EventBusHolder.post(AuthDTO.ProfileImageUpdated(RestClient.RES_BAD_NETWORK, null))
        }
    }


}
