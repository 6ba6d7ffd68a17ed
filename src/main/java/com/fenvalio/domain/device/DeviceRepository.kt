package com.fenvalio.domain.device

import com.fenvalio.data.device.DeviceDataSource
import com.fenvalio.rest.response.UserDevice

/** The account's registered devices (at most two may be registered). */
class DeviceRepository(private val deviceRemoteDataSource: DeviceDataSource) {

    suspend fun getUserDevices(id: String?, password: String?): List<UserDevice> =
        deviceRemoteDataSource.getUserDevices(id, password)

    /** Deregisters the device and returns the devices left. */
    suspend fun deregisterDevice(id: String?, password: String?, deviceId: String): List<UserDevice> =
        deviceRemoteDataSource.deregisterDevice(id, password, deviceId)
}
