package com.fenvalio.rest.response

/**
 * Answer to the device list call: userDeviceContainer.userDevices are the account's registered
 * devices.
 */
class DeviceResponse(val userDeviceContainer: UserDeviceContainer) : BaseResponse() {
    class UserDeviceContainer(val userDevices: List<UserDevice>)
}
