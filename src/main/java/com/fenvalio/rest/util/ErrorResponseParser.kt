/*
 * Turns a failed Retrofit response's error body into a BaseResponse with Gson, and returns null
 * when there is no response.
 */
package com.fenvalio.rest.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvalio.rest.response.BaseResponse
import retrofit2.Response

fun <T> Response<T>?.parseErrorBody(): BaseResponse? {
    if(this == null)
        return null

    // string() consumes the body, so it can be read only once. Gson returns null when this is
    // null.
    val jsonString = errorBody()?.string()
    val baseResponseType = object : TypeToken<BaseResponse>(){}.type
    
    return Gson().fromJson(jsonString, baseResponseType)
}
