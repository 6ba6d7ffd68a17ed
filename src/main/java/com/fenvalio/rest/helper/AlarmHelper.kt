/*
 * Fetches the user's alarms and turns the reply into an AlarmDTO.List event. A network failure
 * posts a list carrying RES_BAD_NETWORK. Any received reply, error statuses included, goes through
 * ApiHelper.handleResponse. That call either starts unauthorized handling with the original
 * request code or posts the DTO.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.AlarmService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AlarmDTO
import com.fenvalio.rest.response.NotificationResponse
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

object AlarmHelper : ApiHelper() {

    fun requestAlarms(context: Context, requestCode: Int) {
        val apiService =  RestClient.instance.invoke(context).create(AlarmService::class.java)
        // The access key is read from the stored session, and the language is the default
        // locale's, for example "en".
        val call = apiService.fetchAlarms(UserSession.getString(context, "access_key"), Locale.getDefault().language)

        call.enqueue(AlarmCallback(context, requestCode))
    }

    class AlarmCallback(private val context: Context, private val requestCode: Int) : Callback<NotificationResponse> {
        override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
            EventBusHolder.post(AlarmDTO.List(RestClient.RES_BAD_NETWORK))
        }

        override fun onResponse(
            call: Call<NotificationResponse>,
            response: Response<NotificationResponse>
        ) {
            val dto = AlarmDTO.List(response.code(), response.body())
            ApiHelper.handleResponse(context, requestCode, response.code(), dto)
        }

    }

}
