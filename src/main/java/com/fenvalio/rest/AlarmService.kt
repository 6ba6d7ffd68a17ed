/*
 * Declares the Retrofit form POST to notification, sending the access key and a language code as
 * form fields.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.NotificationResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The user's notifications, in the device language.
 */
interface AlarmService {
    @FormUrlEncoded
    @POST("notification")
    fun fetchAlarms(@Field("accessKey") accessKey: String?, @Field("lang") lang: String): Call<NotificationResponse>
}
