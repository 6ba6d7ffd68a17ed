/*
 * Adapts Retrofit's BaseResponse callback to a plain (Boolean) -> Unit, so callers see only pass
 * or fail and never the status, body or error.
 */
package com.fenvalio.rest.helper

import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reports true only when the call succeeded and the body's code is 200.
 */
internal class BooleanResponseCallback(private val callback: (Boolean) -> Unit) : Callback<BaseResponse> {

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // The call is cancelled before false is reported, and the Throwable is dropped.
        call.cancel()
        callback.invoke(false)
    }


    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        val success = when {
            response.isSuccessful -> response.body()!!.code == RestClient.RES_OK
            else -> false
        }
        callback.invoke(success)
    }

}
