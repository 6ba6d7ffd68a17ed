/*
 * Turns the user-info reply into an AuthDTO.UserInfo. Transport failures and responses without a
 * body are posted to the event bus as RES_BAD_NETWORK with no UserResponse. Otherwise a successful
 * DTO's user is stamped with the current time and saved before the DTO goes to
 * ApiHelper.handleResponse.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.UserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 사용자 정보 읽기
 * ===================================================================================================
 * 1. onResponse(Call<UserResponse>, Response<UserResponse>)
 * 2. onFailure(Call<UserResponse>, Throwable)
 */
internal class UserInfoCallback(private val context: Context, private val requestCode: Int) : Callback<UserResponse> {

    /**
     * 실패
     */
    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.UserInfo(RestClient.RES_BAD_NETWORK, null))
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        runCatching {
            // body()!! throws on a null body, e.g. a 401 reply, and runCatching routes that to
            // onFailure.
            return@runCatching AuthDTO.UserInfo(response.code(), response.body()!!)
        }.onSuccess {
            // successful response: stamp and store the user
            if (it.isSuccess) it.response?.user?.also { user ->
                user.timestamp = System.currentTimeMillis()
                user.set(context)
            }
            // Runs for every non-null body, even when isSuccess is false and nothing was stored.
            ApiHelper.handleResponse(context, requestCode, response.code(), it)
        }.onFailure {
            // incorrect response and other errors
            EventBusHolder.post(AuthDTO.UserInfo(RestClient.RES_BAD_NETWORK, null))
        }

    }
}
