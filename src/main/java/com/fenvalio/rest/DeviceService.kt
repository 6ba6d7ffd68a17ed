package com.fenvalio.rest

import com.fenvalio.rest.response.DeviceResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Devices registered to an account. Asked with the login id and password, so it works while the
 * access key is refused.
 */
interface DeviceService {
    @FormUrlEncoded
    @POST("v2/auth/devices")
    fun getUserDevices(
        @Field("id") id: String?,
        @Field("password") password: String?
    ): Call<DeviceResponse?>

    /** Deregisters one device of the account; the answer lists the devices left. */
    @FormUrlEncoded
    @POST("v2/auth/devices/{deviceId}")
    fun deregisterDevice(
        @Path("deviceId") deviceId: String,
        @Field("id") id: String?,
        @Field("password") password: String?
    ): Call<DeviceResponse?>
}
