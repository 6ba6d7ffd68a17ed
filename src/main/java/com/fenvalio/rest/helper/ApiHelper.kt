/*
 * Shared helpers for REST callbacks: reading the device's Android ID and routing a reply either to
 * unauthorized handling or onto the event bus.
 */
package com.fenvalio.rest.helper

import android.content.Context
import android.provider.Settings
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AbsDTO

abstract class ApiHelper {
    companion object Helpers {
        fun getDeviceId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        fun handleResponse(context: Context, requestCode: Int, httpStatus: Int, dto: AbsDTO?) {
            // On RES_UNAUTHORIZED the DTO is never posted; AuthRequestHelper gets the request code
            // instead.
            if (httpStatus == RestClient.RES_UNAUTHORIZED) {
                AuthRequestHelper.ApiServiceProvider.handleUnauthorized(context, requestCode)
            } else {
                EventBusHolder.post(dto)
            }
        }
    }
}
