package com.fenvalio.rest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A callback for calls whose answer nobody waits for: the reply and any failure are dropped.
 */
open class RestCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {}

    override fun onFailure(call: Call<T>, t: Throwable) {}
}
