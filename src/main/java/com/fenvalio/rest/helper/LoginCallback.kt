/*
 * Turns a Retrofit login call's outcome into an AuthDTO.Login result. A transport failure or a
 * reply that cannot be built into a result is posted to the event bus as RES_BAD_NETWORK with a
 * null payload; a built result goes to ApiHelper.handleResponse.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.response.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(private val context: Context, private val requestCode: Int) : Callback<LoginResponse> {
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        EventBusHolder.post(AuthDTO.Login(RestClient.RES_BAD_NETWORK, null))
    }

    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        // A missing body counts as a failed login
        val result = try {
            // The !! throws when the body is null, and the catch turns that, or any other throw
            // while building the result, into null.
            AuthDTO.Login(response.code(), response.body()!!)
        } catch (e: Throwable) {
            null
        }
        if (result != null) {
            ApiHelper.handleResponse(context, requestCode, response.code(), result)
        } else {
            // Uses the same RES_BAD_NETWORK code and null payload as onFailure.
            EventBusHolder.post(AuthDTO.Login(RestClient.RES_BAD_NETWORK, null))
        }
    }
}
