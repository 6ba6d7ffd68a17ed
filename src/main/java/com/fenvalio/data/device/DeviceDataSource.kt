package com.fenvalio.data.device

import com.fenvalio.rest.DeviceService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.DeviceResponse
import com.fenvalio.rest.response.UserDevice
import retrofit2.Call
import retrofit2.await
import java.io.IOException

/**
 * The devices registered to an account, read and deregistered on the server with the login id and
 * the hashed password. A reply whose body code is not 200 fails with its message.
 */
class DeviceDataSource(private val deviceService: DeviceService) {

    suspend fun getUserDevices(id: String?, password: String?): List<UserDevice> =
        devicesOf(deviceService.getUserDevices(id, password))

    suspend fun deregisterDevice(id: String?, password: String?, deviceId: String): List<UserDevice> =
        devicesOf(deviceService.deregisterDevice(deviceId, id, password))

    private suspend fun devicesOf(call: Call<DeviceResponse?>): List<UserDevice> {
        val body = call.await() ?: throw IOException("empty device reply")
        if (body.code != RestClient.RES_OK) throw IOException(body.message ?: "device request refused: ${body.code}")
        return body.userDeviceContainer.userDevices
    }
}
