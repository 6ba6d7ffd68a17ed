/*
 * Turns a Retrofit leave-user call's outcome into an AuthDTO.LeaveUser event. It holds no context
 * or request code, so both outcomes go straight to the event bus.
 */
package com.fenvalio.rest.helper

import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaveUserCallback() : Callback<BaseResponse> {
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.LeaveUser(RestClient.RES_BAD_NETWORK))
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // A null body becomes a default BaseResponse; ApiHelper is skipped.
        val result = AuthDTO.LeaveUser(response.code(), response.body() ?: BaseResponse())
        EventBusHolder.post(result)
    }
}
